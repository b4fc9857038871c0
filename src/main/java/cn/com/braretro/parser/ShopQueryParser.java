/*
 * Converts a fastjson array of product query results into ShopQryInfo objects, one per element in
 * array order, copying nine text fields from each.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.ShopQryInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class ShopQueryParser {
	
	/**
	 * parseShopQueries (将json格式的商品查询结果解析成List对象)
	 * @param json:json格式的商品查询结果数组
	 * @return ArrayList<ShopQryInfo>:商品查询结果列表
	 */
	public ArrayList<ShopQryInfo> parseShopQueries(JSONArray json) {
		
		//声明shopQueryInfos 
		ArrayList<ShopQryInfo> shopQueryInfos = new ArrayList<ShopQryInfo>();
		
		//循环赋值
		for (int i = 0; i < json.size(); i++) {
			
			//声明ShopQryInfo对象
			ShopQryInfo shopQryInfo = new ShopQryInfo();
			
			//json循环
			JSONObject jShopInfo = json.getJSONObject(i);
			// The array must be non-null because its size is read in the loop header; an empty
			// array yields an empty list, and absent keys leave fields null.
			shopQryInfo.setWareSeq(jShopInfo.getString("wareSeq"));
			shopQryInfo.setWareBrand(jShopInfo.getString("wareBrand"));
			shopQryInfo.setWareName(jShopInfo.getString("wareName"));
			shopQryInfo.setWareModel(jShopInfo.getString("wareModel"));
			shopQryInfo.setWarePrice(jShopInfo.getString("warePrice"));
			shopQryInfo.setWareState(jShopInfo.getString("wareState"));
			shopQryInfo.setUploadDate(jShopInfo.getString("uploadDate"));
			shopQryInfo.setWareImage(jShopInfo.getString("wareImage"));
			shopQryInfo.setWareURL(jShopInfo.getString("wareURL"));
			
			//保存至arraylist
			shopQueryInfos.add(shopQryInfo);
			
		}
		return shopQueryInfos;
		
	}

}
