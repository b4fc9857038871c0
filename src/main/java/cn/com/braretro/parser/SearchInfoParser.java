/*
 * Converts a JSON array of search results into SearchInfo objects, copying nine string fields from
 * each element in array order.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.SearchInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class SearchInfoParser {
    public ArrayList parseSearchInfos(JSONArray arr) {
        ArrayList searchs = new ArrayList();
        for (int i = 0; i < arr.size(); i++) {
            SearchInfo searchinfo = new SearchInfo();
            JSONObject obj = arr.getJSONObject(i);
            searchinfo.setSalesvolume(obj.getString("salesvolume"));
            searchinfo.setHtmlfilepath(obj.getString("htmlfilepath"));
            searchinfo.setId(obj.getString("id"));
            searchinfo.setCmname(obj.getString("cmname"));
            searchinfo.setPrice(obj.getString("price"));
            searchinfo.setMainimg(obj.getString("mainimg"));
            // The JSON key is lowercase "begindate"; a mismatch in case would leave the field
            // null, because fastjson's getString does a plain key lookup.
            searchinfo.setBeginDate(obj.getString("begindate"));
            searchinfo.setImgurl(obj.getString("imgurl"));
            searchinfo.setCmseq(obj.getString("cmseq"));
            searchs.add(searchinfo);
        }
        return searchs;
    }
}
