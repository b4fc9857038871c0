/*
 * Handles the phone record query. When an accepted reply has entries, they are parsed into records
 * and those of fee type "0" are copied into a new selectedRecords list. A fresh adapter over that
 * list is then set on the list view. An accepted reply with an empty List shows a notice dialog
 * whose confirm closes the screen.
 */
package cn.com.lordavio.ui.pay;

import cn.com.braretro.adapter.PaymentPhoneListAdapter;
import cn.com.braretro.entity.PaymentInfo;
import cn.com.braretro.util.DialogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.parser.PaymentInfoParser;

import java.util.ArrayList;

class PhoneQryResponseHandler implements ResultCallback {
    final PaymentPhoneQryActivity activity;

    PhoneQryResponseHandler(PaymentPhoneQryActivity activity) {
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

        // A rejected reply does nothing here beyond the progress dialog already being closed.
        if (activity.activity.checkResponse(json)) {
            JSONArray array = json.getJSONArray("List");
            if (array.size() > 0) {
                PaymentInfoParser paymentInfoParser = new PaymentInfoParser();
                activity.records = paymentInfoParser.parsePayerFeeList(array);
                // selectedRecords is replaced, not cleared, and a new adapter is built over it, so
                // rows from an earlier query are dropped.
                activity.selectedRecords = new ArrayList();

                for (int i = 0; i < activity.records.size(); i++) {
                    if ("0".equals(((PaymentInfo) activity.records.get(i)).getFeeType())) {
                        activity.selectedRecords.add((PaymentInfo) activity.records.get(i));
                    }
                }
                activity.recordAdapter = new PaymentPhoneListAdapter(activity.context, activity.selectedRecords);
                activity.recordList.setAdapter(activity.recordAdapter);
            } else {
                DialogUtils.showNoticeDialog(activity, "暂未查到数据", new PhoneQryEmptyDialogListener(this));
            }
        }
    }
}
