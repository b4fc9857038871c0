package cn.com.lordavio.ui.setting;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.parser.NoticeParser;

import java.util.ArrayList;

class RecordPageCallback implements ResultCallback {
    final ListLoadMoreListener owner;

    RecordPageCallback(ListLoadMoreListener listener) {
        this.owner = listener;
    }

    @Override
    public void onFailure(Object e) {
        owner.owner.activity.dismissDialog();
        owner.owner.refreshListView.onRefreshComplete();
    }

    /**
     * The page is appended to marketList, not replacing it. The footer ends and currentPage counts
     * one more loaded page.
     */
    @Override
    public void onSuccess(Object responseString) {
        owner.owner.activity.dismissDialog();
        JSONObject result = JSON.parseObject(responseString.toString());
        if (owner.owner.activity.checkResponse(result)) {
            JSONArray jsonArray = result.getJSONArray("json");
            NoticeParser parser = new NoticeParser();
            ArrayList recordList = parser.parseMessages(jsonArray);

            owner.owner.marketList.addAll(recordList);
            owner.owner.refreshListView.onRefreshComplete();
            // currentPage grows only after an accepted page, and it gates the next load in
            // onLoadMoring.
            owner.owner.currentPage++;
            owner.owner.marketAdapter.notifyDataSetChanged();
        } else {
            owner.owner.refreshListView.onRefreshComplete();
        }
    }
}
