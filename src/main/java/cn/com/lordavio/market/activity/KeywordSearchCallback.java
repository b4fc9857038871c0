/*
 * Handles the goods keyword search result for GoodsSearchActivity. After the dialog is dismissed
 * and the response passes checkResponse, the keyword is saved to history if it is new. The "List"
 * array is then parsed, and GoodsListActivity opens with the results, the record count and the
 * keyword.
 */
package cn.com.lordavio.market.activity;

import android.os.Bundle;

import cn.com.braretro.entity.HotKeyInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

import cn.com.braretro.parser.SearchInfoParser;
import cn.com.braretro.util.StringFormatUtils;

class KeywordSearchCallback implements ResultCallback {
    final GoodsSearchActivity activity;
    private final String keyword;

    KeywordSearchCallback(GoodsSearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onFailure(Object obj) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object obj) {
        activity.activity.dismissDialog();
        JSONObject jsonobject = JSON.parseObject(obj.toString());
        if (activity.activity.checkResponse(jsonobject)) {
            JSONArray jsonarray = jsonobject.getJSONArray("List");
            // Throws if recordNumber is absent, because intValue is called on the returned
            // Integer.
            int recordNumber = jsonobject.getInteger("recordNumber").intValue();
            ArrayList hotKeywordTexts = new ArrayList();
            // Collects the hot keyword texts so that a search started from a hot tag is not
            // written to history.
            for (int j = 0; j < activity.hotKeywords.size(); j++) {
                hotKeywordTexts.add(((HotKeyInfo) activity.hotKeywords.get(j)).getCONTENT());
            }

            // The keyword is stored only if it is non-empty, not a hot keyword and not already in
            // historyList; for example, searching again from a history tag adds no duplicate.
            if (!StringFormatUtils.isEmpty((Object) keyword) && !hotKeywordTexts.contains(keyword) && !activity.historyList.contains(keyword)) {
                activity.historyManager.insertHistory(keyword);
            }
            ArrayList searchInfos = (new SearchInfoParser()).parseSearchInfos(jsonarray);
            Bundle bundle = new Bundle();
            bundle.putSerializable("SearchInfo", searchInfos);
            bundle.putInt("numFound", recordNumber);
            bundle.putString("KeyWord", keyword);
            bundle.putString("intentFlag","2");
            activity.startForwardIntent(GoodsListActivity.class, bundle);
        }

    }
}
