package cn.com.lordavio.ui.pay;

import cn.com.braretro.entity.PaymentInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.parser.PaymentInfoParser;

import java.util.ArrayList;

/**
 * Appends a further page of utility-fee payers.
 */
class RecordQryMoreResponseHandler implements ResultCallback {
    final PaymentRecordQryActivity activity;

    RecordQryMoreResponseHandler(PaymentRecordQryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object data) {
        activity.activity.dismissDialog();
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onSuccess(Object data) {
        activity.activity.dismissDialog();
        JSONObject json = JSON.parseObject(data.toString());
        JSONArray array = json.getJSONArray("List");
        PaymentInfoParser paymentInfoParser = new PaymentInfoParser();
        ArrayList temp = paymentInfoParser.parseCifFeeList(array);
        // New entries go into records, and those of fee types "1" and "2" also into
        // filteredRecords, which the adapter shows. After that, the pull indicator is stopped and
        // the adapter is told the data changed.
        activity.records.addAll(temp);
        for (int i = 0; i < temp.size(); i++) {
            if ("1".equals(((PaymentInfo) temp.get(i)).getFeeType()) || "2".equals(((PaymentInfo) temp.get(i)).getFeeType())) {
                activity.filteredRecords.add((PaymentInfo) temp.get(i));
            }
        }

        activity.listView.onRefreshComplete();
        activity.adapter.notifyDataSetChanged();
    }
}
