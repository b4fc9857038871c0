/*
 * Maps fastjson objects from shop and product responses into entities: a shop front page with hot
 * categories and two product lists, a standalone product list, and a list of full product detail
 * records. The methods share no state and copy every value as text with getString, which gives
 * null for a missing key. The same seven product fields (CmName, CmSeq, Price, MainImg,
 * HtmlFilePath, ImgUrl, CmuTil) are copied into GoodPrdInfo in parseShopPre for both of its
 * product arrays and again in parseListPrd. A change to that mapping therefore has to be made in
 * all three loops.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.GoodPrdInfo;
import cn.com.braretro.entity.GoodsDetailInfo;
import cn.com.braretro.entity.HotPrdInfo;
import cn.com.braretro.entity.ShopPreInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class ShopJsonParser {

	/**
	* parseShopPre (将json格式的店铺信息数据解析成ShopPreInfo对象)
	* @param json:json格式的店铺信息
	* @return ShopPreInfo:店铺信息、热门分类及商品列表
	*/
	public ShopPreInfo parseShopPre(JSONObject json) {
		
		//声明ShopPreInfo对象
		ShopPreInfo shopPreInfo = new ShopPreInfo();
		
		//声明ArrayList对象
		ArrayList<HotPrdInfo> hotLists = new ArrayList<HotPrdInfo>();
		// Both product lists hold GoodPrdInfo: prdLists is filled from the List array and
		// remmLists from listPrd.
		ArrayList<GoodPrdInfo> prdLists = new ArrayList<GoodPrdInfo>();
		ArrayList<GoodPrdInfo> remmLists = new ArrayList<GoodPrdInfo>();
		
		//赋值
		shopPreInfo.setAnnounceMent(json.getString("AnnounceMent"));
		// Key case varies between fields (ShopName beside organTel and logo), and lookups are
		// case-sensitive, so each key must match the response exactly.
		shopPreInfo.setBoutiQuead(json.getString("BoutiQuead"));
		shopPreInfo.setShopName(json.getString("ShopName"));
		shopPreInfo.setOrganTel(json.getString("organTel"));
		shopPreInfo.setShopId(json.getString("ShopId"));
		shopPreInfo.setLocation(json.getString("Location"));
		shopPreInfo.setProductNum(json.getString("productNum"));
		shopPreInfo.setInTheTime(json.getString("InTheTime"));
		shopPreInfo.setQq(json.getString("qq"));
		shopPreInfo.setCustomerStart(json.getString("customerStart"));
		shopPreInfo.setLogo(json.getString("logo"));
		shopPreInfo.setServiceStart(json.getString("serviceStart"));
		shopPreInfo.setPageSize(json.getString("pageSize"));
		shopPreInfo.setRecordNumber(json.getString("recordNumber"));
		shopPreInfo.setSendStart(json.getString("sendStart"));
		shopPreInfo.setTitlead(json.getString("titlead"));
		shopPreInfo.setPhone(json.getString("phone"));
		
		
		//声明JSONArray
		JSONArray jsonArrayHot = json.getJSONArray("cmtList");
		// cmtList, List and listPrd must all be present, since size() is called on each. An empty
		// array leaves an empty, non-null list on the result, because each list is set after its
		// loop whether or not the loop ran.
		if (jsonArrayHot.size() > 0) {
			for (int i = 0; i < jsonArrayHot.size(); i++) {
				HotPrdInfo hotPrdInfo = new HotPrdInfo();
				//声明JSONObject
				JSONObject jsonOne = jsonArrayHot.getJSONObject(i);
								
				// Each cmtList entry becomes a HotPrdInfo with category fields read from
				// snake_case keys; isTop is the one camelCase key here.
				hotPrdInfo.setType_seq(jsonOne.getString("type_seq"));
				hotPrdInfo.setType_parent_node(jsonOne.getString("type_parent_node"));
				hotPrdInfo.setType_child_node(jsonOne.getString("type_child_node"));
				hotPrdInfo.setType_name(jsonOne.getString("type_name"));
				hotPrdInfo.setType_content(jsonOne.getString("type_content"));
				hotPrdInfo.setType_level(jsonOne.getString("type_level"));
				hotPrdInfo.setType_send_type(jsonOne.getString("type_send_type"));
				hotPrdInfo.setIsTop(jsonOne.getString("isTop"));
				
				hotLists.add(hotPrdInfo);
				
			}		
			
		}
		//赋值
		shopPreInfo.setHotLists(hotLists);
		
		//声明JSONArray
		JSONArray jsonArrayPrd = json.getJSONArray("List");
		if (jsonArrayPrd.size() > 0) {
			for (int i = 0; i < jsonArrayPrd.size(); i++) {
				GoodPrdInfo goodPrdInfo = new GoodPrdInfo();
				//声明JSONObject
				JSONObject jsonTwo = jsonArrayPrd.getJSONObject(i);
								
				//赋值
				goodPrdInfo.setCmName(jsonTwo.getString("CmName"));
				goodPrdInfo.setCmSeq(jsonTwo.getString("CmSeq"));
				// Price is kept as text, so the response's formatting of the number is passed
				// through unchanged.
				goodPrdInfo.setPrice(jsonTwo.getString("Price"));
				goodPrdInfo.setMainImg(jsonTwo.getString("MainImg"));
				goodPrdInfo.setHtmlFilePath(jsonTwo.getString("HtmlFilePath"));
				goodPrdInfo.setImgUrl(jsonTwo.getString("ImgUrl"));
				goodPrdInfo.setCmuTil(jsonTwo.getString("CmuTil"));
				
				prdLists.add(goodPrdInfo);
				
			}		
			
		}
		//赋值
		shopPreInfo.setPrdLists(prdLists);
		
		//声明JSONArray
		JSONArray jsonArrayRemm = json.getJSONArray("listPrd");
		// The recommended list reuses the exact field mapping of the List loop above and of
		// parseListPrd.
		if (jsonArrayRemm.size() > 0) {
			for (int i = 0; i < jsonArrayRemm.size(); i++) {
				GoodPrdInfo goodsRemmInfo = new GoodPrdInfo();
				//声明JSONObject
				JSONObject jsonTwo = jsonArrayRemm.getJSONObject(i);
								
				//赋值
				goodsRemmInfo.setCmName(jsonTwo.getString("CmName"));
				goodsRemmInfo.setCmSeq(jsonTwo.getString("CmSeq"));
				goodsRemmInfo.setPrice(jsonTwo.getString("Price"));
				goodsRemmInfo.setMainImg(jsonTwo.getString("MainImg"));
				goodsRemmInfo.setHtmlFilePath(jsonTwo.getString("HtmlFilePath"));
				goodsRemmInfo.setImgUrl(jsonTwo.getString("ImgUrl"));
				goodsRemmInfo.setCmuTil(jsonTwo.getString("CmuTil"));
				
				remmLists.add(goodsRemmInfo);
				
			}		
			
		}
		//赋值
		shopPreInfo.setRemmLists(remmLists);
		
		return shopPreInfo;
		
	}
	
	/**
	* parseListPrd (将json格式的商品列表数据解析成List对象)
	* @param json:含listPrd数组的json对象
	* @return ArrayList<GoodPrdInfo>:商品列表
	*/
	public ArrayList<GoodPrdInfo> parseListPrd(JSONObject json) {
		
		//声明ArrayList<GoodPrdInfo>对象
		ArrayList<GoodPrdInfo> listPrds = new ArrayList<GoodPrdInfo>();
		//声明JSONArray
		JSONArray jListPrdArray = json.getJSONArray("listPrd");
		// Only the listPrd array is read. An empty array returns an empty list, but the array must
		// exist because size() is called on it.
		if (jListPrdArray.size() > 0) {
			for (int i = 0; i < jListPrdArray.size(); i++) {
				
				//声明goodPrdInfo对象
				GoodPrdInfo goodPrdInfo = new GoodPrdInfo();
				
				//声明JSONObject
				JSONObject jsonOne = jListPrdArray.getJSONObject(i);
				
				//赋值
				goodPrdInfo.setCmName(jsonOne.getString("CmName"));
				goodPrdInfo.setCmSeq(jsonOne.getString("CmSeq"));
				goodPrdInfo.setPrice(jsonOne.getString("Price"));
				goodPrdInfo.setMainImg(jsonOne.getString("MainImg"));
				goodPrdInfo.setHtmlFilePath(jsonOne.getString("HtmlFilePath"));
				goodPrdInfo.setImgUrl(jsonOne.getString("ImgUrl"));
				goodPrdInfo.setCmuTil(jsonOne.getString("CmuTil"));		
				
				listPrds.add(goodPrdInfo);	
			}		
			
		}
		
		return listPrds;
		
	}

	/**
	 * Builds one GoodsDetailInfo per element of the List array, in order. The array must be
	 * present, and an empty one returns an empty list.
	 */
	public ArrayList<GoodsDetailInfo> parseGoodsDetails(JSONObject json) {
		//声明goodsDetailInfos列表
		ArrayList<GoodsDetailInfo> goodsDetailInfos = new ArrayList<GoodsDetailInfo>();
		
		//声明JSONArray
		JSONArray jGoodsDetailsArray = json.getJSONArray("List");
		if (jGoodsDetailsArray.size() > 0) {				
			
			//对Json array循环
			for(int i = 0; i < jGoodsDetailsArray.size(); i++){
				
				//json转Jsonobject
				JSONObject jOne = jGoodsDetailsArray.getJSONObject(i);
				GoodsDetailInfo goodsDetailInfo = new GoodsDetailInfo();
				//设置属性
				goodsDetailInfo.setRES_B_V32(jOne.getString("RES_B_V32"));
				goodsDetailInfo.setCMTYPESEQ(jOne.getString("CMTYPESEQ"));
				goodsDetailInfo.setUPDATEPRM(jOne.getString("UPDATEPRM"));
				goodsDetailInfo.setISBEST(jOne.getString("ISBEST"));
				goodsDetailInfo.setMOUDLESEQ(jOne.getString("MOUDLESEQ"));
				goodsDetailInfo.setCMSTATE(jOne.getString("CMSTATE"));
				goodsDetailInfo.setRES_A_DEC(jOne.getString("RES_A_DEC"));
				goodsDetailInfo.setCMBRANDSEQ(jOne.getString("CMBRANDSEQ"));
				goodsDetailInfo.setPOString(jOne.getString("POString"));
				goodsDetailInfo.setCHANNELID(jOne.getString("CHANNELID"));
				goodsDetailInfo.setAUTHSTATE(jOne.getString("AUTHSTATE"));
				goodsDetailInfo.setPVID(jOne.getString("PVID"));
				goodsDetailInfo.setMARKETPRICE(jOne.getString("MARKETPRICE"));
				goodsDetailInfo.setPRODUCTSTATE(jOne.getString("PRODUCTSTATE"));
				goodsDetailInfo.setIMGURL(jOne.getString("IMGURL"));
				goodsDetailInfo.setMAINIMG(jOne.getString("MAINIMG"));
				goodsDetailInfo.setRES_E_V128(jOne.getString("RES_E_V128"));
				goodsDetailInfo.setPOPULARITY(jOne.getString("POPULARITY"));
				goodsDetailInfo.setCMQUANTITY(jOne.getString("CMQUANTITY"));
				goodsDetailInfo.setGROUPPRICE(jOne.getString("GROUPPRICE"));
				goodsDetailInfo.setLoginFlag(jOne.getString("loginFlag"));
				goodsDetailInfo.setPRODUCTCATEGORYVALUE(jOne.getString("PRODUCTCATEGORYVALUE"));
				goodsDetailInfo.setBCGIDS(jOne.getString("BCGIDS"));
				goodsDetailInfo.setCMBRANDNAME(jOne.getString("CMBRANDNAME"));
				goodsDetailInfo.setSALESVOLUME(jOne.getString("SALESVOLUME"));
				goodsDetailInfo.setMEMBERPRICE(jOne.getString("MEMBERPRICE"));
				goodsDetailInfo.setCMID(jOne.getString("CMID"));
				goodsDetailInfo.setCMTYPEID(jOne.getString("CMTYPEID"));
				goodsDetailInfo.setPRONO(jOne.getString("PRONO"));
				goodsDetailInfo.setSHOPNAME(jOne.getString("SHOPNAME"));
				goodsDetailInfo.setCARRIAGEMODE(jOne.getString("CARRIAGEMODE"));
				goodsDetailInfo.setCmId(jOne.getString("CmId"));
				goodsDetailInfo.setEXT5(jOne.getString("EXT5"));
				goodsDetailInfo.setEXT1(jOne.getString("EXT1"));
				goodsDetailInfo.setEXT2(jOne.getString("EXT2"));
				goodsDetailInfo.setDELETEFLAG(jOne.getString("DELETEFLAG"));
				goodsDetailInfo.setMETAKEYWORDS(jOne.getString("METAKEYWORDS"));
				goodsDetailInfo.setEXT3(jOne.getString("EXT3"));
				goodsDetailInfo.setEXT4(jOne.getString("EXT4"));
				goodsDetailInfo.setCREATETELSEQ(jOne.getString("CREATETELSEQ"));
				goodsDetailInfo.setPRICE(jOne.getString("PRICE"));
				goodsDetailInfo.setEXT4(jOne.getString("EXT4"));
				goodsDetailInfo.setISTOP(jOne.getString("ISTOP"));
				goodsDetailInfo.setPROVIDERSEQ(jOne.getString("PROVIDERSEQ"));
				goodsDetailInfo.setSALENUM(jOne.getString("SALENUM"));
				goodsDetailInfo.setCMCONTENT(jOne.getString("CMCONTENT"));
				goodsDetailInfo.setPROVIDERSEQ(jOne.getString("PROVIDERSEQ"));
				goodsDetailInfo.setBANKSEQ(jOne.getString("BANKSEQ"));
				goodsDetailInfo.setSETSTATE(jOne.getString("SETSTATE"));
				goodsDetailInfo.setLASTSTATICTIME(jOne.getString("LASTSTATICTIME"));
				goodsDetailInfo.setIMAGEID(jOne.getString("IMAGEID"));
				goodsDetailInfo.setPHONE(jOne.getString("PHONE"));
				goodsDetailInfo.setMCSEQ(jOne.getString("MCSEQ"));
				goodsDetailInfo.setCMNAME(jOne.getString("CMNAME"));
				goodsDetailInfo.setHTMLFILEPATH(jOne.getString("HTMLFILEPATH"));
				goodsDetailInfo.setWEIGHT(jOne.getString("WEIGHT"));
				goodsDetailInfo.setBEGINDATE(jOne.getString("BEGINDATE"));
				goodsDetailInfo.setSHOPID(jOne.getString("SHOPID"));
				goodsDetailInfo.setGIFTIDS(jOne.getString("GIFTIDS"));
				goodsDetailInfo.setUPDATETELSEQ(jOne.getString("UPDATETELSEQ"));			
				goodsDetailInfo.setLIMITNO(jOne.getString("LIMITNO"));
				goodsDetailInfo.setDANGERLEVEL(jOne.getString("DANGERLEVEL"));
				goodsDetailInfo.setRES_C_V32(jOne.getString("RES_C_V32"));
				goodsDetailInfo.setENDDATE(jOne.getString("ENDDATE"));
				goodsDetailInfo.setCMTYPENAME(jOne.getString("CMTYPENAME"));
				goodsDetailInfo.setPROPOSITION(jOne.getString("PROPOSITION"));
				goodsDetailInfo.setUPDATEDT(jOne.getString("UPDATEDT"));
				goodsDetailInfo.setCMUTIL(jOne.getString("CMUTIL"));
				goodsDetailInfo.setMATERIALTYPE(jOne.getString("MATERIALTYPE"));
				goodsDetailInfo.setLOCATION(jOne.getString("LOCATION"));
				goodsDetailInfo.setCM_ATTR_SEQ(jOne.getString("CM_ATTR_SEQ"));
				goodsDetailInfo.setISHOT(jOne.getString("ISHOT"));
				goodsDetailInfo.setCREATEDT(jOne.getString("CREATEDT"));
				goodsDetailInfo.setCMSEQ(jOne.getString("CMSEQ"));
				goodsDetailInfo.setRES_D_V64(jOne.getString("RES_D_V64"));
				goodsDetailInfo.setORGAMOUNT(jOne.getString("ORGAMOUNT"));
				goodsDetailInfo.setLOGO(jOne.getString("LOGO"));
				// CmDetail is copied as text like every other field, so a nested object would
				// arrive as its JSON string.
				goodsDetailInfo.setCmDetail(jOne.getString("CmDetail"));
				
				goodsDetailInfos.add(goodsDetailInfo);
					
			}
				
		}
			
		return goodsDetailInfos;
	}


	
}
