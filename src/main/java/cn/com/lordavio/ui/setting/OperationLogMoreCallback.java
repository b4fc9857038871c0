/*
 * Adds the next page of operation logs to OperationLogQryList. Rows from the reply's List array
 * are appended to operList, the refresh footer closes, currentPage goes up by one and the adapter
 * redraws. Every path closes the dialog and ends the refresh, failure included.
 */
package cn.com.lordavio.ui.setting;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.parser.OperationLogParser;

import java.util.ArrayList;

class OperationLogMoreCallback implements ResultCallback {
    final OperationLogQryList owner;

    OperationLogMoreCallback(OperationLogQryList list) {
        this.owner = list;
    }

    @Override
    public void onFailure(Object e) {
        owner.activity.dismissDialog();
        owner.refreshListView.onRefreshComplete();
    }

    @Override
    public void onSuccess(Object responseString) {
        owner.activity.dismissDialog();
        // The response skips checkResponse, so its "List" array, when present, is parsed and appended
        // straight to operList.
        JSONObject responseObject = JSON.parseObject(responseString.toString());
        // A reply with no List key ends the refresh and leaves currentPage unchanged.
        JSONArray jsonArray = responseObject
                .getJSONArray("List");
        if (jsonArray == null) {
            owner.refreshListView.onRefreshComplete();
            return;
        }
        OperationLogParser operationLogParser = new OperationLogParser();
        ArrayList recordList = operationLogParser
                .parseOperationLogs(jsonArray);
        owner.operList.addAll(recordList);
        owner.refreshListView.onRefreshComplete();
        // An empty but present array still advances currentPage, even though no rows were added.
        owner.currentPage++;
        owner.adapter.notifyDataSetChanged();
    }
}
