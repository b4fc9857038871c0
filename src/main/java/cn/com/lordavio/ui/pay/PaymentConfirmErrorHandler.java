/*
 * Callback for a payment confirm request that reports the server's message as a toast and closes
 * the progress dialog in both callbacks.
 */
package cn.com.lordavio.ui.pay;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class PaymentConfirmErrorHandler implements ResultCallback {
    final PaymentConfirmActivity activity;

    PaymentConfirmErrorHandler(PaymentConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object data) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object data) {
        // A null parse result makes the raw reply text the toast. Otherwise the Content field is
        // shown only when checkResponse accepts the reply, and a rejected reply shows nothing
        // here.
        JSONObject json = JSON.parseObject(data.toString());
        if (json == null) {
            ToastUtils.showToast(activity, data.toString(), Toast.LENGTH_SHORT);
        } else if (activity.activity.checkResponse(json)) {
            ToastUtils.showToast(activity, json.getString("Content"), Toast.LENGTH_SHORT);
        }
        activity.activity.dismissDialog();
    }
}
