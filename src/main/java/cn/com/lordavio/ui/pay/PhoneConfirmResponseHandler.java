/*
 * Handles the reply to a phone payment submission. An accepted reply is parsed into the activity's
 * paymentInfo, and PaymentFinishActivity is opened for a result with request code 101. A rejected
 * reply asks the activity to generate a new token and resets the countdown when one exists.
 */
package cn.com.lordavio.ui.pay;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.parser.PaymentInfoParser;
import cn.com.braretro.util.ActivityTransitionUtils;

class PhoneConfirmResponseHandler implements ResultCallback {
    final PaymentPhoneConfirmActivity activity;

    PhoneConfirmResponseHandler(PaymentPhoneConfirmActivity activity) {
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
            PaymentInfoParser paymentInfoParser = new PaymentInfoParser();
            // paymentInfo is set before the finish screen starts, so the activity already holds
            // the parsed result when that screen opens.
            activity.paymentInfo = paymentInfoParser.parsePaymentInfo(json);

            Intent intent = new Intent(activity, PaymentFinishActivity.class);
            activity.startActivityForResult(intent, 101);
            ActivityTransitionUtils.applyTransition(activity, 0, 0);
        } else {
            activity.genToken();
            if (activity.countDownTimer != null) {
                activity.countDownTimer.reset();
            }
        }
    }
}
