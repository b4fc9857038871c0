package cn.com.lordavio.ui.pay;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.parser.PaymentInfoParser;

import java.util.ArrayList;

/**
 * Appends a further page of phone payers.
 */
class PhoneQryMoreResponseHandler implements ResultCallback {
    final PaymentPhoneQryActivity activity;

    PhoneQryMoreResponseHandler(PaymentPhoneQryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object data) {
        activity.activity.dismissDialog();
        activity.recordList.onRefreshComplete();
    }

    @Override
    public void onSuccess(Object data) {
        activity.activity.dismissDialog();
        JSONObject json = JSON.parseObject(data.toString());
        JSONArray array = json.getJSONArray("List");
        PaymentInfoParser paymentInfoParser = new PaymentInfoParser();
        ArrayList temp = paymentInfoParser.parsePayerFeeList(array);
        // New entries go into records without the fee-type filter. After that, the pull indicator
        // is stopped and the adapter is told the data changed.
        activity.records.addAll(temp);

        activity.recordList.onRefreshComplete();
        activity.recordAdapter.notifyDataSetChanged();
    }
}
