package cn.com.lordavio.ui.pay;

import cn.com.braretro.entity.PaymentInfo;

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
        // New entries go into records, and those of fee type "0" also into selectedRecords, which
        // the adapter shows. After that, the pull indicator is stopped and the adapter is told the
        // data changed.
        activity.records.addAll(temp);
        for (int i = 0; i < temp.size(); i++) {
            if ("0".equals(((PaymentInfo) temp.get(i)).getFeeType())) {
                activity.selectedRecords.add((PaymentInfo) temp.get(i));
            }
        }

        activity.recordList.onRefreshComplete();
        activity.recordAdapter.notifyDataSetChanged();
    }
}
