/*
 * Maps an array of SKU records into SkuInfo objects, one per element in input order, copying ten
 * keys from each record as strings.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.SkuInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class SkuParser {
	public ArrayList parseSkuInfos(JSONArray array){
		ArrayList skuInfos=new ArrayList();
		for (int i = 0; i < array.size(); i++) {
			JSONObject object=array.getJSONObject(i);
			SkuInfo skuInfo=new SkuInfo();
			// Key casing differs between prdsaleId and prdSaleType, and both must be sent exactly
			// so or the field stays null.
			skuInfo.setPrdId(object.getString("prdId"));
			skuInfo.setBeginDateTime(object.getString("beginDateTime"));
			// Price and stock stay as text, so callers must convert them before any arithmetic.
			skuInfo.setPrice(object.getString("price"));
			skuInfo.setStock(object.getString("stock"));
			skuInfo.setPrdsaleId(object.getString("prdsaleId"));
			skuInfo.setPrdSaleType(object.getString("prdSaleType"));
			skuInfo.setState(object.getString("state"));
			skuInfo.setSkuId(object.getString("skuId"));
			skuInfo.setSalesNo(object.getString("salesNo"));
			skuInfo.setSkuVal(object.getString("skuVal"));
			skuInfos.add(skuInfo);
		}
		return skuInfos;
	}
}
