/*
 * Maps JSON from the goods pages into entity objects: one detailed product with its nested image,
 * hot-product and freight lists, plus flat lists of SKU option groups, hot goods, order items and
 * comments. Each method builds fresh entities from the JSON passed in and keeps no state between
 * calls, so the methods can be called in any order. Every value is read with getString, so a
 * missing key leaves the matching property null. The detail method tolerates absent nested arrays,
 * while the list methods expect a non-null array.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.CommodityInfo;
import cn.com.braretro.entity.FreightAddressInfo;
import cn.com.braretro.entity.GoodsDetailInfo;
import cn.com.braretro.entity.GoodsImageInfo;
import cn.com.braretro.entity.GoodsInfo;
import cn.com.braretro.entity.OrderItemInfo;
import cn.com.braretro.entity.SkuSelectInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class GoodsParser {

	/**
	 * Builds a GoodsDetailInfo from one product object: first the scalar fields, then three nested
	 * arrays, each turned into a list that is set on the result even when it is empty.
	 */
	public GoodsDetailInfo parseGoodsDetail(JSONObject goodsObject) {
		GoodsDetailInfo detailInfo = new GoodsDetailInfo();
		// Each scalar is copied under the key that matches its setter name; CMID and CmId are
		// separate keys with separate setters, so both spellings are read and stored
		// independently.
		detailInfo.setRES_B_V32(goodsObject.getString("RES_B_V32"));
		detailInfo.setCMTYPESEQ(goodsObject.getString("CMTYPESEQ"));
		detailInfo.setUPDATEPRM(goodsObject.getString("UPDATEPRM"));
		detailInfo.setISBEST(goodsObject.getString("ISBEST"));
		detailInfo.setMOUDLESEQ(goodsObject.getString("MOUDLESEQ"));
		detailInfo.setCMSTATE(goodsObject.getString("CMSTATE"));
		detailInfo.setRES_A_DEC(goodsObject.getString("RES_A_DEC"));
		detailInfo.setCMBRANDSEQ(goodsObject.getString("CMBRANDSEQ"));
		detailInfo.setPOString(goodsObject.getString("POString"));
		detailInfo.setCHANNELID(goodsObject.getString("CHANNELID"));
		detailInfo.setAUTHSTATE(goodsObject.getString("AUTHSTATE"));
		detailInfo.setPVID(goodsObject.getString("PVID"));
		detailInfo.setMARKETPRICE(goodsObject.getString("MARKETPRICE"));
		detailInfo.setPRODUCTSTATE(goodsObject.getString("PRODUCTSTATE"));
		detailInfo.setIMGURL(goodsObject.getString("IMGURL"));
		detailInfo.setMAINIMG(goodsObject.getString("MAINIMG"));
		detailInfo.setRES_E_V128(goodsObject.getString("RES_E_V128"));
		detailInfo.setPOPULARITY(goodsObject.getString("POPULARITY"));
		detailInfo.setCMQUANTITY(goodsObject.getString("CMQUANTITY"));
		detailInfo.setGROUPPRICE(goodsObject.getString("GROUPPRICE"));
		// This key is the lower-case loginFlag, unlike the upper-case keys around it, so a server
		// sending LOGINFLAG would leave the property null.
		detailInfo.setLoginFlag(goodsObject.getString("loginFlag"));
		detailInfo.setPRODUCTCATEGORYVALUE(goodsObject.getString("PRODUCTCATEGORYVALUE"));
		detailInfo.setBCGIDS(goodsObject.getString("BCGIDS"));
		detailInfo.setCMBRANDNAME(goodsObject.getString("CMBRANDNAME"));
		detailInfo.setSALESVOLUME(goodsObject.getString("SALESVOLUME"));
		detailInfo.setMEMBERPRICE(goodsObject.getString("MEMBERPRICE"));
		detailInfo.setCMID(goodsObject.getString("CMID"));
		detailInfo.setCMTYPEID(goodsObject.getString("CMTYPEID"));
		detailInfo.setPRONO(goodsObject.getString("PRONO"));
		detailInfo.setSHOPNAME(goodsObject.getString("SHOPNAME"));
		detailInfo.setCARRIAGEMODE(goodsObject.getString("CARRIAGEMODE"));
		detailInfo.setCmId(goodsObject.getString("CmId"));
		detailInfo.setEXT5(goodsObject.getString("EXT5"));
		detailInfo.setEXT1(goodsObject.getString("EXT1"));
		detailInfo.setEXT2(goodsObject.getString("EXT2"));
		detailInfo.setDELETEFLAG(goodsObject.getString("DELETEFLAG"));
		detailInfo.setMETAKEYWORDS(goodsObject.getString("METAKEYWORDS"));
		detailInfo.setEXT3(goodsObject.getString("EXT3"));
		detailInfo.setEXT4(goodsObject.getString("EXT4"));
		detailInfo.setCREATETELSEQ(goodsObject.getString("CREATETELSEQ"));
		detailInfo.setPRICE(goodsObject.getString("PRICE"));
		detailInfo.setEXT4(goodsObject.getString("EXT4"));
		detailInfo.setISTOP(goodsObject.getString("ISTOP"));
		detailInfo.setPROVIDERSEQ(goodsObject.getString("PROVIDERSEQ"));
		detailInfo.setSALENUM(goodsObject.getString("SALENUM"));
		detailInfo.setCMCONTENT(goodsObject.getString("CMCONTENT"));
		detailInfo.setPROVIDERSEQ(goodsObject.getString("PROVIDERSEQ"));
		detailInfo.setBANKSEQ(goodsObject.getString("BANKSEQ"));
		detailInfo.setSETSTATE(goodsObject.getString("SETSTATE"));
		detailInfo.setLASTSTATICTIME(goodsObject.getString("LASTSTATICTIME"));
		detailInfo.setIMAGEID(goodsObject.getString("IMAGEID"));
		detailInfo.setPHONE(goodsObject.getString("PHONE"));
		detailInfo.setMCSEQ(goodsObject.getString("MCSEQ"));
		detailInfo.setCMNAME(goodsObject.getString("CMNAME"));
		detailInfo.setHTMLFILEPATH(goodsObject.getString("HTMLFILEPATH"));
		detailInfo.setWEIGHT(goodsObject.getString("WEIGHT"));
		detailInfo.setBEGINDATE(goodsObject.getString("BEGINDATE"));
		detailInfo.setSHOPID(goodsObject.getString("SHOPID"));
		detailInfo.setGIFTIDS(goodsObject.getString("GIFTIDS"));
		detailInfo.setUPDATETELSEQ(goodsObject.getString("UPDATETELSEQ"));
		detailInfo.setLIMITNO(goodsObject.getString("LIMITNO"));
		detailInfo.setDANGERLEVEL(goodsObject.getString("DANGERLEVEL"));
		detailInfo.setRES_C_V32(goodsObject.getString("RES_C_V32"));
		detailInfo.setENDDATE(goodsObject.getString("ENDDATE"));
		detailInfo.setCMTYPENAME(goodsObject.getString("CMTYPENAME"));
		detailInfo.setPROPOSITION(goodsObject.getString("PROPOSITION"));
		detailInfo.setUPDATEDT(goodsObject.getString("UPDATEDT"));
		detailInfo.setCMUTIL(goodsObject.getString("CMUTIL"));
		detailInfo.setMATERIALTYPE(goodsObject.getString("MATERIALTYPE"));
		detailInfo.setLOCATION(goodsObject.getString("LOCATION"));
		detailInfo.setCM_ATTR_SEQ(goodsObject.getString("CM_ATTR_SEQ"));
		detailInfo.setISHOT(goodsObject.getString("ISHOT"));
		detailInfo.setCREATEDT(goodsObject.getString("CREATEDT"));
		detailInfo.setCMSEQ(goodsObject.getString("CMSEQ"));
		detailInfo.setRES_D_V64(goodsObject.getString("RES_D_V64"));
		detailInfo.setORGAMOUNT(goodsObject.getString("ORGAMOUNT"));
		detailInfo.setLOGO(goodsObject.getString("LOGO"));
		// If CmDetail holds a nested JSON value rather than text, getString returns that value's
		// JSON text instead of failing.
		detailInfo.setCmDetail(goodsObject.getString("CmDetail"));
		
		// getJSONArray returns null when ImgList is absent, and the null check below keeps a
		// product without images from throwing.
		JSONArray imgArray = goodsObject.getJSONArray("ImgList");
		ArrayList imgList = new ArrayList();
		// Only the ImgBig key of each image entry is kept; for example two image objects give two
		// GoodsImageInfo entries, each with only imgBig set.
		if (imgArray != null && imgArray.size() > 0) {
			for (int i = 0; i < imgArray.size(); i++) {
				GoodsImageInfo info = new GoodsImageInfo();
				info.setImgBig(imgArray.getJSONObject(i).getString("ImgBig"));
				imgList.add(info);
			}
		}
		// Set even when nothing was parsed, so callers get an empty list rather than null for a
		// product without images.
		detailInfo.setImgList(imgList);
		
		// The same five lower-case keys are read in parseHotGoods, so a change to the hot-product
		// format has to be made in both places.
		JSONArray hotGoodsArray = goodsObject.getJSONArray("HotProductList");
		ArrayList hotList = new ArrayList();
		if (hotGoodsArray != null && hotGoodsArray.size() > 0) {
			for (int i = 0; i < hotGoodsArray.size(); i++) {
				GoodsInfo info = new GoodsInfo();
				JSONObject hotObject = hotGoodsArray.getJSONObject(i);
				info.setCmID(hotObject.getString("cmID"));
				info.setImage(hotObject.getString("image"));
				info.setName(hotObject.getString("name"));
				info.setPrice(hotObject.getString("price"));
				info.setSaleNum(hotObject.getString("saleNum"));
				hotList.add(info);
			}
		}
		// Set unconditionally, like the image list, so an absent or empty HotProductList becomes
		// an empty list.
		detailInfo.setHotList(hotList);
		
		// Freight entries keep only NAME and SEQ; an absent FreightList again leaves an empty list
		// on the result.
		ArrayList freightList = new ArrayList();
		JSONArray freightArray = goodsObject.getJSONArray("FreightList");
		if (freightArray != null && freightArray.size() > 0) {
			for (int i = 0; i < freightArray.size(); i++) {
				FreightAddressInfo info = new FreightAddressInfo();
				JSONObject addressObject = freightArray.getJSONObject(i);
				info.setNAME(addressObject.getString("NAME"));
				info.setSEQ(addressObject.getString("SEQ"));
				freightList.add(info);
			}
		}
		detailInfo.setFreightList(freightList);
		
		return detailInfo;
	}
	
	/**
	 * Turns SKU option groups into SkuSelectInfo objects holding each group's keyname and its
	 * keyvalue strings in array order. For example [{keyname: color, keyvalue: [red, blue]}] gives
	 * one entry named color with the list [red, blue].
	 */
	public ArrayList parseSkuSelects(JSONArray selects) {
		ArrayList cSelects = new ArrayList();
		for (int i = 0; i < selects.size(); i++) {
			JSONObject selectObject = selects.getJSONObject(i);
			SkuSelectInfo info = new SkuSelectInfo();
			info.setKeyname(selectObject.getString("keyname"));
			
			// There is no null check here, unlike the detail method: every group must contain a
			// keyvalue array, or the size call below throws a NullPointerException.
			JSONArray nameArray = selectObject.getJSONArray("keyvalue");
			ArrayList nameList = new ArrayList();
			nameList.clear();
			for (int j = 0; j < nameArray.size(); j++) {
				// getString converts each element to text, so numeric option values arrive as
				// strings.
				nameList.add(nameArray.getString(j));
			}
			info.setNameList(nameList);
			cSelects.add(info);
		}	
		
		return cSelects;
	}
	
	/**
	 * Parses a standalone hot-goods array with the same keys as the HotProductList handling in
	 * parseGoodsDetail; the array must be non-null, and an empty one gives an empty list.
	 */
	public ArrayList parseHotGoods(JSONArray hotGoodsArray) {
		ArrayList hotGoodsList = new ArrayList();
		for (int i = 0; i < hotGoodsArray.size(); i++) {
			GoodsInfo info = new GoodsInfo();
			JSONObject hotObject = hotGoodsArray.getJSONObject(i);
			info.setCmID(hotObject.getString("cmID"));
			info.setImage(hotObject.getString("image"));
			info.setName(hotObject.getString("name"));
			info.setPrice(hotObject.getString("price"));
			info.setSaleNum(hotObject.getString("saleNum"));
			hotGoodsList.add(info);
		}
		
		return hotGoodsList;
	}
	
	/**
	 * Keeps only the order number and transaction status of each order entry, in array order;
	 * every other key of the entry is ignored.
	 */
	public ArrayList parseOrderItems(JSONArray ordersArray) {
		ArrayList orderList = new ArrayList();
		for (int i = 0; i < ordersArray.size(); i++) {
			OrderItemInfo info = new OrderItemInfo();
			JSONObject orderObject = ordersArray.getJSONObject(i);
			info.setOrderno(orderObject.getString("orderno"));
			info.setTransstatus(orderObject.getString("transstatus"));
			orderList.add(info);
		}
		
		return orderList;
	}
	
	/**
	 * Each review object becomes one CommodityInfo with six string fields copied under the same
	 * lower-case key names, in array order; absent keys give null properties.
	 */
	public ArrayList parseComments(JSONArray commentsArray) {
		ArrayList commentsList = new ArrayList();
		for (int i = 0; i < commentsArray.size(); i++) {
			CommodityInfo info = new CommodityInfo();
			JSONObject commentObject = commentsArray.getJSONObject(i);
			info.setAnonymity(commentObject.getString("anonymity"));
			info.setCreateTime(commentObject.getString("createTime"));
			info.setCustomerReview(commentObject.getString("customerReview"));
			info.setCustomerStart(commentObject.getString("customerStart"));
			info.setUserName(commentObject.getString("userName"));
			info.setContent(commentObject.getString("content"));
			commentsList.add(info);
		}
		
		return commentsList;
	}
}
