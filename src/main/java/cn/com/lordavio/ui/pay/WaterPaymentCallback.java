/*
 * Handles the reply to the water bill check. The dialog is dismissed on either outcome. A response
 * accepted by checkResponse is parsed into a PaymentInfo and passed to PaymentCheckActivity,
 * together with the selected fee type label and the bill type.
 */
package cn.com.lordavio.ui.pay;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.entity.PaymentInfo;
import cn.com.braretro.parser.PaymentInfoParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/** 水费缴费验证回调 */
class WaterPaymentCallback implements ResultCallback {

    final PaymentMainActivity activity;

    WaterPaymentCallback(PaymentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object obj) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object obj) {
        activity.activity.dismissDialog();
        JSONObject json = JSON.parseObject(obj.toString());
        if (activity.activity.checkResponse(json)) {
            PaymentInfo paymentInfo = new PaymentInfo();
            paymentInfo = new PaymentInfoParser().parsePaymentInfo(json);

            Intent intent = new Intent(activity, PaymentCheckActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("water_info", paymentInfo);

            // The payment info sits inside a nested Bundle under water_bundle, so the receiving
            // screen must unwrap that bundle before it can read water_info.
            intent.putExtra("water_bundle", bundle);
            intent.putExtra("FeeType", activity.feeTypeSpinner.getSelectedItem().toString());
            intent.putExtra("BilTyp", activity.billType);

            // Request code 101 is also used by the electricity and phone flows in this package.
            activity.startActivityForResult(intent, 101);
        }
    }

}
