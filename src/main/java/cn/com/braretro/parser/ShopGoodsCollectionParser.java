/*
 * Maps a JSON array of saved goods into ShopGoodsCollectionInfo objects, one per element.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.ShopGoodsCollectionInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class ShopGoodsCollectionParser {
    /**
     * Copies six string fields in array order; missing keys leave null fields, and an empty array
     * gives an empty list.
     */
    public ArrayList parseShopGoodsCollections(JSONArray result) {
        ArrayList gclist = new ArrayList();
        for (int i = 0; i < result.size(); i++) {
            ShopGoodsCollectionInfo gc = new ShopGoodsCollectionInfo();
            JSONObject obj = result.getJSONObject(i);
            gc.setCreateTime(obj.getString("createTime"));
            gc.setSeq(obj.getString("seq"));
            gc.setCmid(obj.getString("cmid"));
            gc.setImgUrl(obj.getString("imgUrl"));
            gc.setPrice(obj.getString("price"));
            gc.setProductName(obj.getString("productName"));
            gclist.add(gc);
        }
        return gclist;
    }

}
