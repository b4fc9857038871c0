/*
 * Handles one page of payment detail records for the list screen; an accepted reply adds the
 * parsed "List" entries, stores the new "Skip" value and refreshes the list and adapter.
 */
package cn.com.lordavio.ui.qrpay;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.parser.QrCodePayListParser;

import java.util.ArrayList;

class QrCodePayDetailListHttpCallback implements ResultCallback {
    final QrCodePayDetailListActivity activity;

    QrCodePayDetailListHttpCallback(final QrCodePayDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.activity.dismissDialog();
        JSONObject json = JSON.parseObject(obj.toString());
        if (activity.activity.checkResponse(json)) {
            JSONArray jsonArr = json.getJSONArray("List");
            ArrayList tempList = new QrCodePayListParser().parseQrCodePayList(jsonArr);
            // Records are appended to transList rather than replacing it, so earlier pages stay in
            // the list.
            activity.transList.addAll(tempList);
            activity.skip = json.getString("Skip");
            activity.refreshListView.onRefreshComplete();
            activity.adapter.notifyDataSetChanged();
        } else {
            // A rejected reply lowers pageNum by one, e.g. from 3 back to 2, and still calls
            // onRefreshComplete so the list's refresh state ends.
            activity.pageNum--;
            activity.refreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onFailure(Object obj) {
        activity.activity.dismissDialog();
        // Handled like a rejected reply: pageNum drops by one and the refresh completes.
        activity.pageNum--;
        activity.refreshListView.onRefreshComplete();
    }
}
