/*
 * Handles a further page of payment history for the list screen. An accepted reply is parsed into
 * payment entries, which are shown in the existing list. Both callbacks end the pull-to-refresh
 * state so the list can be pulled again.
 */
package cn.com.lordavio.ui.pay;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.parser.PaymentInfoParser;

import java.util.ArrayList;

class PaymentHistoryListResponseHandler implements ResultCallback {
    final PaymentHistoryListActivity activity;

    PaymentHistoryListResponseHandler(PaymentHistoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object data) {
        activity.activity.dismissDialog();
        activity.refreshListView.onRefreshComplete();
    }

    @Override
    public void onSuccess(Object data) {
        activity.activity.dismissDialog();
        JSONObject json = JSON.parseObject(data.toString());
        // Only an accepted reply appends entries and refreshes the list.
        if (activity.activity.checkResponse(json)) {
            // The List array is used without a size check, so an empty page appends nothing but
            // still ends the refresh and notifies the adapter.
            JSONArray array = json.getJSONArray("List");

            PaymentInfoParser paymentInfoParser = new PaymentInfoParser();
            ArrayList tmpItems = paymentInfoParser.parsePaymentInfoList(array);
            // Entries are appended to paymentList, the list the adapter already holds, so nothing
            // loaded earlier is replaced.
            activity.paymentList.addAll(tmpItems);
            activity.refreshListView.onRefreshComplete();
            // notifyDataSetChanged must follow the append so the adapter redraws with the grown
            // list.
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.refreshListView.onRefreshComplete();
        }
    }
}
