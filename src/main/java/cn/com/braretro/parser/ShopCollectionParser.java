/*
 * Converts an array of shop-collection records into ShopStoreCollectionInfo objects, copying five
 * keys per record as strings, in input order.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.ShopStoreCollectionInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class ShopCollectionParser {
	public ArrayList parseShopCollections(JSONArray array){
		ArrayList collections=new ArrayList();
		// An empty array skips the loop and returns the new empty list; the array itself must not
		// be null, since isEmpty is called on it.
		if (!array.isEmpty()) {
			for (int i = 0; i < array.size(); i++) {
				ShopStoreCollectionInfo collectionInfo=new ShopStoreCollectionInfo();
				JSONObject object=array.getJSONObject(i);
				collectionInfo.setCreateTime(object.getString("createTime"));
				collectionInfo.setSeq(object.getString("seq"));
				collectionInfo.setShopId(object.getString("shopId"));
				collectionInfo.setShopName(object.getString("shopName"));
				collectionInfo.setUrl(object.getString("url"));
				collections.add(collectionInfo);
			}
		}
		return collections;
	}
}
