/*
 * Handles the first utility record query. An accepted reply's List is parsed into records, and the
 * entries of fee type "1" or "2" are copied into a new filteredRecords list. A fresh
 * UtilityFeeListAdapter over that list is then set on the list view, replacing any earlier one. A
 * rejected reply only closes the progress dialog.
 */
package cn.com.lordavio.ui.pay;

import cn.com.braretro.adapter.UtilityFeeListAdapter;
import cn.com.braretro.entity.PaymentInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.parser.PaymentInfoParser;

import java.util.ArrayList;

class RecordQryResponseHandler implements ResultCallback {
    final PaymentRecordQryActivity activity;

    RecordQryResponseHandler(PaymentRecordQryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object data) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object data) {
        activity.activity.dismissDialog();
        JSONObject json = JSON.parseObject(data.toString());

        if (activity.activity.checkResponse(json)) {

            JSONArray array = json.getJSONArray("List");

            PaymentInfoParser paymentInfoParser = new PaymentInfoParser();
            activity.records = paymentInfoParser.parseCifFeeList(array);
            // Unlike the phone query, an empty List here still builds an adapter, so the view
            // shows no rows and no notice appears.
            activity.filteredRecords = new ArrayList();
            for (int i = 0; i < activity.records.size(); i++) {
                if ("1".equals(((PaymentInfo) activity.records.get(i)).getFeeType()) || "2".equals(((PaymentInfo) activity.records.get(i)).getFeeType())) {
                    activity.filteredRecords.add((PaymentInfo) activity.records.get(i));
                }
            }
            activity.adapter = new UtilityFeeListAdapter(activity.context, activity.filteredRecords);
            activity.listView.setAdapter(activity.adapter);
        }
    }
}
