/*
 * Turns fastjson objects from order responses into entity objects: a checkout form grouped by
 * shop, a list of delivery addresses, an order list with its items, and the details of a refund
 * request. The methods share no state, and each reads its input once. Every value is copied as
 * text through getString. The checkout form and order list parsers build a parent list plus a
 * HashMap from a parent key (shop id or order number) to that parent's child rows. They store both
 * on one OrderFormInfo, so a caller reads the list for the first level and looks up each entry's
 * key in the map for the second.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.ApplyReFundInfo;
import cn.com.braretro.entity.DeliverAddressInfo;
import cn.com.braretro.entity.OrderFormInfo;
import cn.com.braretro.entity.OrderGoodsInfo;
import cn.com.braretro.entity.OrderItemInfo;
import cn.com.braretro.entity.OrderListInfo;
import cn.com.braretro.entity.OrderShopInfo;
import cn.com.braretro.entity.SendTypeInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单相关的json解析类
 */
public class OrderJsonParser {
	
	/**
	 * parse order form from JSON(json文字转换成OrderFormInfo对象)
	 * @param json
	 * @return OrderFormInfo
	 */
	public OrderFormInfo parseOrderForm(JSONObject json){
		//声明OrderFormInfo对象
		OrderFormInfo orderFormSummary = new OrderFormInfo();	
		
		// getString returns the text form of a value, so numeric amounts arrive as strings; a
		// missing key gives null.
		orderFormSummary.setSkuIdCmNum(json.getString("SkuIdCmNum"));
		orderFormSummary.setTotleAmount(json.getString("TotleAmount"));
		//json转Json array
		JSONArray jShopArray = json.getJSONArray("ShopList");
		// ShopList must be present, because size() is called on it with no null check; CmList is
		// only touched once there is at least one shop.
		JSONArray jCm = json.getJSONArray("CmList");
		//声明商户list
		ArrayList<OrderShopInfo>	shopList = new ArrayList<OrderShopInfo>();
		
		// With an empty shop list, neither the shop list nor the goods map is set on the result,
		// so only the two summary fields above are filled.
		if(jShopArray.size() > 0){		
			
			//对Json shop array循环
			for(int i = 0; i < jShopArray.size(); i++){
				
				//json shop array转jsonobject
				JSONObject jShop = jShopArray.getJSONObject(i);
				
				//声明orderShopInfo
				OrderShopInfo orderShopInfo = new OrderShopInfo();
				//设置OrderShopInfo属性
				orderShopInfo.setExpressName(jShop.getString("ExpressName"));
				orderShopInfo.setShopId(jShop.getString("ShopId"));
				orderShopInfo.setLogo(jShop.getString("Logo"));
				orderShopInfo.setShopName(jShop.getString("ShopName"));
				orderShopInfo.setExpressSeq(jShop.getString("ExpressSeq"));
				// Express price is set to an empty string, not read from the shop object.
				orderShopInfo.setExpressPrice("");
				orderShopInfo.setMcSeq(jShop.getString("McSeq"));
				// Every shop must carry SendTypeList, since its size is read directly; an empty
				// array still leaves an empty, non-null list on the shop.
				JSONArray jSendList = jShop.getJSONArray("SendTypeList");
				ArrayList<SendTypeInfo>	sendTypeList = new ArrayList<SendTypeInfo>();
					
				//对json send type array循环
				if(jSendList.size() > 0){
					for (int j = 0; j < jSendList.size(); j++){
							
						//声明SendTypeInfo对象
						SendTypeInfo	sendTypeInfo = new SendTypeInfo();
						//json转JsonObject
						JSONObject jSend = jSendList.getJSONObject(j);
						//设置属性值
						sendTypeInfo.setExpressName(jSend.getString("ExpressName"));
						sendTypeInfo.setExpressSeq(jSend.getString("ExpressSeq"));
						sendTypeInfo.setShopName(jSend.getString("ShopName"));
						sendTypeInfo.setLogo(jSend.getString("Logo"));
						sendTypeInfo.setShopId(jSend.getString("ShopId"));

						//将设置好的对象添加进list
						sendTypeList.add(sendTypeInfo);
							
					}
						
				}
				
				orderShopInfo.setSendTypeList(sendTypeList);
				shopList.add(orderShopInfo);
					
			
			}
			// Shops keep their response order, and a repeated shop is kept twice in this list.
			orderFormSummary.setShopList(shopList);
			
			//声明map
			HashMap<String, ArrayList<OrderGoodsInfo>> map = new HashMap<String, ArrayList<OrderGoodsInfo>>();
			
			//分别添加二阶节点
			for (int t = 0; t < shopList.size(); t++) {
				
				//声明String变量
				String shopId = shopList.get(t).getShopId();
				// Goods are grouped by scanning all of CmList once per shop, so the work grows as
				// shops times goods. A goods row whose ShopId matches no shop ends up in no list,
				// and a shop with no goods maps to an empty list.
				ArrayList<OrderGoodsInfo> listItemInfo = new ArrayList<OrderGoodsInfo>();
				// shopId.equals needs every shop to carry a ShopId; comparing in this direction
				// still works when a goods row lacks one, because that row simply fails to match.
				if(jCm.size() > 0){
						
					//对jCm遍历
					for(int m = 0; m < jCm.size(); m++){
						
						//声明orderGoodsInfo
						OrderGoodsInfo orderGoodsInfo = new OrderGoodsInfo();
						
						//json转json Object
						JSONObject jCmOne = jCm.getJSONObject(m);
						
						//按shopID把不同cm分开
						if(shopId.equals(jCmOne.getString("ShopId"))){
							//设置OrderGoodsInfo属性
							orderGoodsInfo.setImgUrl(jCmOne.getString("ImgUrl"));
							orderGoodsInfo.setCmName(jCmOne.getString("CmName"));
							orderGoodsInfo.setCmNum(jCmOne.getString("CmNum"));
							orderGoodsInfo.setLittleAmount(jCmOne.getString("LittleAmount"));
							orderGoodsInfo.setShopId(jCmOne.getString("ShopId"));
							orderGoodsInfo.setImageId(jCmOne.getString("ImageId"));
							orderGoodsInfo.setPhone(jCmOne.getString("Phone"));
							orderGoodsInfo.setLogo(jCmOne.getString("Logo"));
							orderGoodsInfo.setMoudleSeq(jCmOne.getString("MoudleSeq"));
							orderGoodsInfo.setMcSeq(jCmOne.getString("McSeq"));
							orderGoodsInfo.setSkuId(jCmOne.getString("SkuId"));										
							orderGoodsInfo.setAuthState(jCmOne.getString("AuthState"));
							orderGoodsInfo.setCmtId(jCmOne.getString("CmtId"));
							orderGoodsInfo.setCmtSeq(jCmOne.getString("CmtSeq"));
							orderGoodsInfo.setShopId(jCmOne.getString("ShopId"));
							orderGoodsInfo.setMemberPrice(jCmOne.getString("MemberPrice"));
							orderGoodsInfo.setCmSeq(jCmOne.getString("CmSeq"));
							orderGoodsInfo.setMarketPrice(jCmOne.getString("MarketPrice"));
							orderGoodsInfo.setPrice(jCmOne.getString("Price"));
							orderGoodsInfo.setCmId(jCmOne.getString("CmId"));
							// SkuVal must be a JSON object; it is flattened by serialising it and
							// then removing braces and double quotes, while colons and commas
							// stay, so {"color":"red","size":"M"} becomes color:red,size:M.
							orderGoodsInfo.setSkuVal(jCmOne.getJSONObject("SkuVal").toJSONString().replace("{", "").replace("}", "").replace("\"", "").replace("\"", ""));
							
							//添加item到list
							listItemInfo.add(orderGoodsInfo);
							
						}
					
					}
					
				}
				
				//map的key是商户id value是该商户的商品
				map.put(shopId, listItemInfo);
				
			}
			// A repeated shop id leaves a single map entry, because the second put replaces the
			// list with one built by the same filter.
			orderFormSummary.setOrdMap(map);
			
		} 
		return orderFormSummary;
		
	}
	
	/**
	 * parseDeliverAddresses(解析收货人信息)
	 * @param json ：收货人json数组
	 * @return ArrayList<DeliverAddressInfo>
	 */
	public ArrayList<DeliverAddressInfo> parseDeliverAddresses(JSONArray json) {
		
		//声明deliverAddresses 
		ArrayList<DeliverAddressInfo> deliverAddresses = new ArrayList<DeliverAddressInfo>();
		
		//循环赋值
		for (int i = 0; i < json.size(); i++) {
			
			//声明DeliverAddressInfo对象
			DeliverAddressInfo deliverAddressInfo = new DeliverAddressInfo();
			
			//json循环
			JSONObject jDeliverAddress = json.getJSONObject(i);
			// One DeliverAddressInfo is built per array element, in array order; an empty array
			// gives an empty list, and the array must not be null because its size is read in the
			// loop header.
			deliverAddressInfo.setAddrSeq(jDeliverAddress.getString("AddrSeq"));
			deliverAddressInfo.setIsDefault(jDeliverAddress.getString("IsDefault"));
			deliverAddressInfo.setPostCode(jDeliverAddress.getString("PostCode"));
			deliverAddressInfo.setDist(jDeliverAddress.getString("Dist"));
			deliverAddressInfo.setDetailAddr(jDeliverAddress.getString("DetailAddr"));
			deliverAddressInfo.setMobile(jDeliverAddress.getString("Mobile"));
			deliverAddressInfo.setMemberSeq(jDeliverAddress.getString("MemberSeq"));
			deliverAddressInfo.setConsignee(jDeliverAddress.getString("Consignee"));
			deliverAddressInfo.setDetailAddr(jDeliverAddress.getString("DetailAddr"));
			deliverAddressInfo.setCity(jDeliverAddress.getString("City"));
			deliverAddressInfo.setTel(jDeliverAddress.getString("Tel"));
			deliverAddressInfo.setProv(jDeliverAddress.getString("Prov"));
			
			//保存至arraylist
			deliverAddresses.add(deliverAddressInfo);
			
		}
		return deliverAddresses;
		
	}
	
	
	/**
	 * parse OrderList from JSON
	 * @param json
	 * @return OrderFormInfo
	 */
	public OrderFormInfo parseOrderList(JSONObject json){
		//声明OrderFormInfo对象
		OrderFormInfo orderForm = new OrderFormInfo();	
		//声明map
		HashMap<String, ArrayList<OrderItemInfo>> map = new HashMap<String, ArrayList<OrderItemInfo>>();
		
		
		//json转Json array
		JSONArray jOrderArray = json.getJSONArray("orderList");
		
		//声明订单list
		ArrayList<OrderListInfo>	orderList = new ArrayList<OrderListInfo>();
		
		// A missing or empty orderList is accepted here; the returned form then has neither its
		// group list nor its child map set.
		if(jOrderArray != null && jOrderArray.size() > 0){	
			//对Json order array循环
			for(int i = 0; i < jOrderArray.size(); i++){
				
				//json order array转jsonobject
				JSONObject jOrder = jOrderArray.getJSONObject(i);
				
				//声明OrderListInfo
				OrderListInfo orderListInfo = new OrderListInfo();
				//设置OrderListInfo属性
				orderListInfo.setPrdSaleType(jOrder.getString("prdSaleType"));
				orderListInfo.setOriginFee(jOrder.getString("originFee"));
				orderListInfo.setMerId(jOrder.getString("merId"));
				orderListInfo.setBankSeq(jOrder.getString("bankSeq"));
				orderListInfo.setOrderNo(jOrder.getString("orderNo"));
				orderListInfo.setShopId(jOrder.getString("shopId"));										
				orderListInfo.setShopName(jOrder.getString("shopName"));
				orderListInfo.setSellerMobile(jOrder.getString("sellerMobile"));
				orderListInfo.setSellerPhone(jOrder.getString("sellerPhone"));
				orderListInfo.setSellerQQ(jOrder.getString("sellerQQ"));
				orderListInfo.setSellerName(jOrder.getString("sellerName"));
				orderListInfo.setBuyerId(jOrder.getString("buyerId"));
				orderListInfo.setBuyerNick(jOrder.getString("buyerNick"));
				orderListInfo.setReceiverName(jOrder.getString("receiverName"));
				orderListInfo.setReceiverState(jOrder.getString("receiverState"));
				orderListInfo.setReceiverAddress(jOrder.getString("receiverAddress"));
				orderListInfo.setReceiverZip(jOrder.getString("receiverZip"));
				orderListInfo.setReceiverMobile(jOrder.getString("receiverMobile"));
				orderListInfo.setReceiverPhone(jOrder.getString("receiverPhone"));
				orderListInfo.setAdjustFee(jOrder.getString("adjustFee"));
				orderListInfo.setTotalFee(jOrder.getString("totalFee"));
				orderListInfo.setPayment(jOrder.getString("payment"));
				orderListInfo.setPointFee(jOrder.getString("pointFee"));
				orderListInfo.setPostFee(jOrder.getString("postFee"));
				orderListInfo.setStatus(jOrder.getString("status"));
				orderListInfo.setCreateTime(jOrder.getString("createTime"));
				orderListInfo.setTimeout_action_time(jOrder.getString("timeout_action_time"));
				orderListInfo.setModifiedTime(jOrder.getString("modifiedTime"));
				orderListInfo.setPayTime(jOrder.getString("payTime"));
				orderListInfo.setEndTime(jOrder.getString("endTime"));
				orderListInfo.setCancelReason(jOrder.getString("cancelReason"));
				orderListInfo.setDelFlg(jOrder.getString("delFlg"));
				orderListInfo.setSendType(jOrder.getString("sendType"));										
				orderListInfo.setLogisticsCompanyId(jOrder.getString("logisticsCompanyId"));
				orderListInfo.setLogisticsCompanyName(jOrder.getString("logisticsCompanyName"));
				orderListInfo.setInvoiceNo(jOrder.getString("invoiceNo"));
				orderListInfo.setTransId(jOrder.getString("transId"));
				orderListInfo.setAppraise_flg(jOrder.getString("appraise_flg"));
				orderListInfo.setReceiptTitle(jOrder.getString("receiptTitle"));
				orderListInfo.setReceiptItem(jOrder.getString("receiptItem"));
				orderListInfo.setReceiptChannel(jOrder.getString("receiptChannel"));
				orderListInfo.setReceiptType(jOrder.getString("receiptType"));
				orderListInfo.setRefundflag(jOrder.getString("refundflag"));
				// PayType is the only key in the order object read with an initial capital, and
				// lookups are case-sensitive.
				orderListInfo.setPayType(jOrder.getString("PayType"));
				 
				// A missing or empty orderItem array still gives the order an empty item list. The
				// order is appended before its items are stored, so orderList.get(i) is this same
				// order. Items are keyed by orderNo, so two orders with one number both stay in
				// the list, but only the later one's items remain in the map.
				JSONArray jCm = jOrder.getJSONArray("orderItem");
				ArrayList<OrderItemInfo> listItemInfo = new ArrayList<OrderItemInfo>();
				if(jCm != null && jCm.size() > 0){
					//对jCm遍历
					for(int m = 0; m < jCm.size(); m++){
						
						//声明OrderItemInfo
						OrderItemInfo orderItemInfo = new OrderItemInfo();
						
						//json转json Object
						JSONObject jCmOne = jCm.getJSONObject(m);
						
						//设置OrderItemInfo属性
						orderItemInfo.setRefundAmount(jCmOne.getString("refundAmount"));
						orderItemInfo.setOrderItemId(jCmOne.getString("orderItemId"));
						orderItemInfo.setOrderNo(jCmOne.getString("orderNo"));
						orderItemInfo.setPrdName(jCmOne.getString("prdName"));
						orderItemInfo.setSkuId(jCmOne.getString("skuId"));										
						orderItemInfo.setPrdId(jCmOne.getString("prdId"));
						orderItemInfo.setSkuName(jCmOne.getString("skuName"));
						orderItemInfo.setPrdUrl(jCmOne.getString("prdUrl"));
						orderItemInfo.setPicPath(jCmOne.getString("picPath"));
						orderItemInfo.setOriginPrice(jCmOne.getString("originPrice"));
						orderItemInfo.setSpecialPrice(jCmOne.getString("specialPrice"));
						orderItemInfo.setNum(jCmOne.getString("num"));
						orderItemInfo.setRefundFlg(jCmOne.getString("refundFlg"));
						orderItemInfo.setRefundId(jCmOne.getString("refundId"));
						orderItemInfo.setSnapshotUrl(jCmOne.getString("snapshotUrl"));
						orderItemInfo.setCreateTime(jCmOne.getString("createTime"));										
						// Item keys are camelCase apart from prdAppraise_flg, and each is copied
						// as text.
						orderItemInfo.setPrdAppraise_flg(jCmOne.getString("prdAppraise_flg"));
						 
						//添加item到list
						listItemInfo.add(orderItemInfo);
						
					}
					
				}
				
				//将订单添加到一阶节点
				orderList.add(orderListInfo);
				
				//map的key是第一节点id value是第二节点
				map.put(orderList.get(i).getOrderNo(), listItemInfo);
			}
			
			//一阶节点
			orderForm.setGroupList(orderList);		
			//二阶节点
			orderForm.setChildMap(map);
		}
		
		return orderForm;
		
	}
	/**
	 * parse apply refund information from JSON(json文字转换成ApplyReFundInfo对象)
	 * @param json
	 * @return ApplyReFundInfo
	 */
	public ApplyReFundInfo parseApplyRefund(JSONObject json) {
		// A flat copy of six top-level fields with no nested arrays; any absent key leaves its
		// field null.
		ApplyReFundInfo applyReFundInfo = new ApplyReFundInfo(); 
		applyReFundInfo.setOrderStatus(json.getString("orderStatus"));
		applyReFundInfo.setTotalFee(json.getString("totalFee"));
		applyReFundInfo.setMaxAmt(json.getString("maxAmt"));
		applyReFundInfo.setItemRefundFlg(json.getString("itemRefundFlg"));
		applyReFundInfo.setItemId(json.getString("itemId"));
		applyReFundInfo.setOrderNo(json.getString("orderNo"));
		return applyReFundInfo;
		
	}
}
