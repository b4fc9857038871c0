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

/**
 * Handles the keyword search response: it may record the keyword in history, then opens the goods
 * list.
 */
class KeywordSearchCallback implements ResultCallback {
    final GoodsSearchActivity activity;
    private final String keyword;

    KeywordSearchCallback(GoodsSearchActivity activity, String s) {
        this.activity = activity;
        keyword = s;
    }

    @Override
    public void onFailure(Object obj) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object obj) {
        // The dialog is dismissed first, so it closes even when checkResponse rejects the reply.
        activity.activity.dismissDialog();
        JSONObject jsonobject = JSON.parseObject(obj.toString());
        if (activity.activity.checkResponse(jsonobject)) {
            JSONArray jsonarray = jsonobject.getJSONArray("List");
            // recordNumber must be present, because intValue() fails on a missing value.
            int i = jsonobject.getInteger("recordNumber").intValue();
            ArrayList arraylist = new ArrayList();
            for (int j = 0; j < activity.hotKeywords.size(); j++) {
                arraylist.add(((HotKeyInfo) activity.hotKeywords.get(j)).getCONTENT());
            }

            // History only gains a keyword that is non-empty, not one of the hot keywords and not
            // already listed. This keeps duplicates out.
            if (!StringFormatUtils.isEmpty((Object) keyword) && !arraylist.contains(keyword) && !activity.historyList.contains(keyword)) {
                activity.historyManager.insertHistory(keyword);
            }
            ArrayList arraylist2 = (new SearchInfoParser()).parseSearchInfos(jsonarray);
            Bundle bundle = new Bundle();
            bundle.putSerializable("SearchInfo", arraylist2);
            bundle.putInt("numFound", i);
            bundle.putString("KeyWord", keyword);
            // The keyword and numFound are passed on with the parsed results.
            bundle.putString("intentFlag","2");
            activity.startForwardIntent(GoodsListActivity.class, bundle);
        }

    }
}
