/*
 * Turns a shopping-cart JSON array grouped by shop into a single ShopCartInfo. Each element
 * becomes a group carrying its shop name and id, and its "carbeanarray" items become CarBeanInfo
 * objects. The items are collected into one map keyed by shop id, and both the group list and that
 * map are set on the returned object.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.CarBeanInfo;
import cn.com.braretro.entity.ShopCartInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShopCartParser {
    /**
     * 将解析的购物车数据转换成ShopCartInfo
     */
    public ShopCartInfo parseShopCart(JSONArray array) {
        ShopCartInfo sci = new ShopCartInfo();
        ArrayList groups = new ArrayList();
        // One shared map from shop id to that shop's item list, also handed to each group below.
        Map childs = new HashMap();
        for (int i = 0; i < array.size(); i++) {
            JSONObject obj = array.getJSONObject(i);
            ShopCartInfo group = new ShopCartInfo();
            group.setShopname(obj.getString("shopname"));
            group.setShopid(obj.getString("shopid"));
            ArrayList childlist = new ArrayList();
            JSONArray arr = obj.getJSONArray("carbeanarray");
            for (int j = 0; j < arr.size(); j++) {
                JSONObject obj2 = arr.getJSONObject(j);
                CarBeanInfo carbean = new CarBeanInfo();
                carbean.setCmname(obj2.getString("cmname"));
                carbean.setImageurl(obj2.getString("imageurl"));
                carbean.setNumber(obj2.getString("number"));
                carbean.setPrice(obj2.getString("price"));
                carbean.setSkuid(obj2.getString("skuid"));
                carbean.setCmseq(obj2.getString("cmseq"));
                carbean.setVirtualstock(obj2.getString("virtualstock"));
                // A missing "skuval" object makes getJSONObject return null, and the toJSONString
                // call on it then throws NullPointerException.
                String skuval = obj2.getJSONObject("skuval").toJSONString();
                // Strips braces and double quotes, so {"color":"red","size":"M"} becomes
                // color:red,size:M.
                carbean.setSkuval(skuval.replace("{", "").replace("}", "").replace("\"", "").replace("\"", ""));
                childlist.add(carbean);
                // Runs inside the item loop, so a shop with an empty carbeanarray never has its
                // child map set.
                group.setChildList(childs);
            }
            // Keyed by shop id, so if two groups share an id, the later one's items replace the
            // earlier ones in the map.
            childs.put(group.getShopid(), childlist);
            groups.add(group);
        }
        sci.setGroupList(groups);
        sci.setChildList(childs);
        return sci;
    }

}
