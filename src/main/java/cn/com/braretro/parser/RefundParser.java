/*
 * Maps refund and order-query responses into entities. parseRefund merges a top-level object, its
 * nested refund object and its msgList array into one ReFundInfo, while parseOrderQueries turns an
 * order array into a flat list of OrderQueryInfo. Values are copied as strings, so absent keys
 * give null properties.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.KeyValueInfo;
import cn.com.braretro.entity.OrderQueryInfo;
import cn.com.braretro.entity.ReFundInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class RefundParser {

	public ReFundInfo parseRefund(JSONObject refundObject) {
		ReFundInfo info = new ReFundInfo();
		ArrayList msgs = new ArrayList();
		info.setRefundId(refundObject.getString("refundId"));
		info.setBankName(refundObject.getString("bankName"));
		// The order and amount fields come from the nested refund object, not the top level; if
		// refund is missing, getJSONObject returns null and the next line throws.
		JSONObject object = refundObject.getJSONObject("refund");
		info.setBig_order_no(object.getString("big_order_no"));
		info.setBig_order_date(object.getString("big_order_date"));
		info.setCreate_time(object.getString("create_time"));
		info.setTrans_amount(object.getString("trans_amount"));
		info.setFast_pay_amount(object.getString("fast_pay_amount"));
		info.setTrans_name(object.getString("trans_name"));
		info.setReason(object.getString("reason"));
		info.setDescription(object.getString("description"));
		info.setPrice(object.getString("price"));
		info.setOrderstatus(object.getString("orderstatus"));
		info.setStatus(object.getString("status"));
		// msgList is also read without a null check, so the response must carry it; each entry
		// becomes a KeyValueInfo with sender as key, msg_content as value and create_time as
		// label.
		JSONArray msgArray = refundObject.getJSONArray("msgList");
		for (int i = 0; i < msgArray.size(); i++) {
			KeyValueInfo msgInfo = new KeyValueInfo();
			JSONObject msgObject = msgArray.getJSONObject(i);
			msgInfo.setValue(msgObject.getString("msg_content"));
			msgInfo.setKey(msgObject.getString("sender"));
			msgInfo.setLabel(msgObject.getString("create_time"));
			msgs.add(msgInfo);
        }
		
		// csTel sits at the top level next to refundId and bankName; the message list is attached
		// only after the loop has filled it.
		info.setCsTel(refundObject.getString("csTel"));
		info.setMsgList(msgs);
		
		return info;
	}
	
	/**
	 * Copies eleven fields of each order, in array order; the array must be non-null and an empty
	 * one gives an empty list.
	 */
	public ArrayList parseOrderQueries(JSONArray ordersArray) {
		ArrayList orders = new ArrayList();
		for (int i = 0; i < ordersArray.size(); i++) {
			JSONObject orderObject = ordersArray.getJSONObject(i);
			OrderQueryInfo info = new OrderQueryInfo();
			info.setAddrRess(orderObject.getString("addrRess"));
			info.setCarriage(orderObject.getString("carriage"));
			info.setCifSeq(orderObject.getString("cifSeq"));
			info.setCreateDt(orderObject.getString("createDt"));
			info.setMcName(orderObject.getString("mcName"));
			info.setMerId(orderObject.getString("merId"));
			info.setMobile(orderObject.getString("mobile"));
			info.setOrderId(orderObject.getString("orderId"));
			info.setPayAmount(orderObject.getString("payAmount"));
			info.setPrdSaleType(orderObject.getString("prdSaleType"));
			info.setShopName(orderObject.getString("shopName"));
			orders.add(info);
		}
		
		return orders;
	}
}
