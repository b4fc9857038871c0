/*
 * Builds a three-level category tree from a flat JSON array in which each entry has an Id, a
 * parent PId, a Level of "1" to "3" and a CmtChild flag. A first pass collects the level-1
 * entries. Then, for each level-1 entry flagged with CmtChild "1", the whole array is scanned
 * again for its level-2 children, and for each of those flagged children it is scanned again for
 * their level-3 children. The results go into a first list, a map from level-1 id to level-2 list,
 * and a nested map from level-1 id to a map from level-2 id to level-3 list.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.CategoryInfo;
import cn.com.braretro.entity.ShopCategoryInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopCategoryParser {
    /**
     * For example, A (Level 1, Id 10, CmtChild 1), B (Level 2, PId 10, Id 20, CmtChild 1) and C
     * (Level 3, PId 20) give first=[A], sec={10:[B]} and thMap={10:{20:[C]}}.
     */
    public ShopCategoryInfo parseShopCategories(JSONArray array) {
        ShopCategoryInfo scc = new ShopCategoryInfo();
        ArrayList first = new ArrayList();
        HashMap<String, ArrayList> sec = new HashMap<String, ArrayList>();
        HashMap<String, HashMap<String, ArrayList>> thMap = new HashMap<String, HashMap<String, ArrayList>>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject obj = array.getJSONObject(i);
            // The constant-first equals means an entry without Level is skipped here instead of
            // throwing.
            if ("1".equals(obj.getString("Level"))) {
                CategoryInfo info = new CategoryInfo();
                info.setCmtChild(obj.getString("CmtChild"));
                info.setId(obj.getString("Id"));
                info.setLevel(obj.getString("Level"));
                info.setName(obj.getString("Name"));
                info.setImgPath(obj.getString("ImgPath"));
                info.setPId(obj.getString("PId"));
                first.add(info);
            }
        }
        scc.setFirstList(first);
        // Rescans the full array for each parent, so the work grows with the number of parents
        // times the array length.
        for (int i = 0; i < first.size(); i++) {
            // A fresh inner map is made for every level-1 entry and stored at the end, so parents
            // without children still get an empty map in thMap.
            HashMap<String, ArrayList> tMap = new HashMap<String, ArrayList>();
            // CmtChild must be present on level-1 entries, since equals is called on the value;
            // any value other than "1" skips the child search.
            if (((CategoryInfo) first.get(i)).getCmtChild().equals("1")) {
                ArrayList second = new ArrayList();
                for (int j = 0; j < array.size(); j++) {
                    JSONObject obj = array.getJSONObject(j);
                    // Children are matched by parent id first and then filtered to Level "2", so
                    // deeper entries that share the parent id are ignored.
                    if (((CategoryInfo) first.get(i)).getId().equals(obj.getString("PId"))) {
                        if ("2".equals(obj.getString("Level"))) {
                            CategoryInfo info = new CategoryInfo();
                            info.setCmtChild(obj.getString("CmtChild"));
                            info.setId(obj.getString("Id"));
                            info.setLevel(obj.getString("Level"));
                            info.setName(obj.getString("Name"));
                            info.setImgPath(obj.getString("ImgPath"));
                            info.setPId(obj.getString("PId"));
                            second.add(info);
                        }
                    }
                }
                // Stored only for level-1 entries flagged with children, so sec has no key for the
                // others.
                sec.put(((CategoryInfo) first.get(i)).getId(), second);
                for (int jj = 0; jj < second.size(); jj++) {
                    if (((CategoryInfo) second.get(jj)).getCmtChild().equals("1")) {
                        ArrayList third = new ArrayList();
                        for (int j = 0; j < array.size(); j++) {
                            JSONObject obj = array.getJSONObject(j);
                            if (((CategoryInfo) second.get(jj)).getId().equals(obj.getString("PId"))) {
                                // Unlike the level checks above, this one calls equals on the JSON
                                // value, so any entry whose PId matches but which has no Level
                                // throws NullPointerException.
                                if (obj.getString("Level").equals("3")) {
                                    CategoryInfo info = new CategoryInfo();
                                    info.setCmtChild(obj.getString("CmtChild"));
                                    info.setId(obj.getString("Id"));
                                    info.setLevel(obj.getString("Level"));
                                    info.setName(obj.getString("Name"));
                                    info.setImgPath(obj.getString("ImgPath"));
                                    info.setPId(obj.getString("PId"));
                                    third.add(info);
                                }
                            }
                        }
                        // Level-2 entries without the CmtChild "1" flag get no key in the inner
                        // map.
                        tMap.put(((CategoryInfo) second.get(jj)).getId(), third);
                    }
                }
            }
            thMap.put(((CategoryInfo) first.get(i)).getId(), tMap);
        }
        scc.setSecondMap(sec);
        scc.setThMap(thMap);
        return scc;
    }
}
