/*
 * Handles the reply to the payment submission. An accepted reply opens PaymentFinishActivity for a
 * result with request code 101. A rejected one asks the activity for a new token and resets its
 * countdown. In both cases the progress dialog is closed first.
 */
package cn.com.lordavio.ui.pay;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.util.ActivityTransitionUtils;

class PaymentConfirmResponseHandler implements ResultCallback {
    final PaymentConfirmActivity activity;

    PaymentConfirmResponseHandler(PaymentConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object data) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object data) {
        // The dialog is dismissed before parsing, so it is already closed whichever branch the
        // reply then takes.
        activity.activity.dismissDialog();
        JSONObject json = JSON.parseObject(data.toString());
        if (activity.activity.checkResponse(json)) {
            Intent intent = new Intent(activity, PaymentFinishActivity.class);
            activity.startActivityForResult(intent, 101);
            ActivityTransitionUtils.applyTransition(activity, 0, 0);
        } else {
            // A rejected reply fetches a new token and resets the code countdown, when one is set, so
            // the user can try again.
            activity.requestToken();
            if (activity.countDownTimer != null) {
                activity.countDownTimer.reset();
            }
        }
    }
}
