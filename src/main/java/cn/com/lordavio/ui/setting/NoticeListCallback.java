/*
 * Fills NewListActivity's news tab from the notice-list reply. An accepted reply with entries is
 * parsed into newsList and shown on listView through a new NewsListAdapter. An accepted empty
 * reply switches to the hint text. The dialog is closed before parsing, and a failure only closes
 * it.
 */
package cn.com.lordavio.ui.setting;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.adapter.NewsListAdapter;
import cn.com.braretro.parser.NoticeParser;

class NoticeListCallback implements ResultCallback {
    final NewListActivity owner;

    NoticeListCallback(NewListActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onFailure(Object e) {
        owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object responseString) {
        owner.activity.dismissDialog();
        JSONObject responseObject = JSON.parseObject(responseString.toString());
        // A rejected reply changes no views and leaves newsList as it was.
        if (owner.activity.checkResponse(responseObject)) {
            JSONArray jsonArray = responseObject.getJSONArray("List");
            // An empty list hides both layouts and shows the "no notices" text in hintView
            // instead.
            if (jsonArray.size() > 0) {
                NoticeParser parser = new NoticeParser();
                // Each successful load replaces newsList and builds a fresh adapter instead of
                // appending to the old one.
                owner.newsList = parser.parseNotices(jsonArray);
                owner.newsAdapter = new NewsListAdapter(owner,
                        owner.newsList);
                owner.listView.setAdapter(owner.newsAdapter);
            } else {
                owner.hintView.setVisibility(View.VISIBLE);
                owner.hintView.setText("暂无公告");
                owner.listLayout.setVisibility(View.GONE);
                owner.marketLayout.setVisibility(View.GONE);
            }
        }
    }
}
