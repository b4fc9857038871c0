/*
 * Handles the reply to submitting the payment password from the payment info screen and decides
 * how the screen closes; the progress dialog is dismissed first in both outcomes.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class QrCodePayInfoSubmitHttpCallback implements ResultCallback {
    final QrCodePayInfoActivity activity;

    QrCodePayInfoSubmitHttpCallback(final QrCodePayInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Object obj) {
        Log.i("qrcode", "提交密码信息 : " + obj);
        activity.activity.dismissDialog();
        JSONObject json = JSON.parseObject(obj.toString());
        // A password validation error is found by substring in the raw reply before checkResponse
        // runs; it requests a new token, shows the first jsonError message and keeps the screen
        // open for another try.
        if (obj.toString().contains("validation_trspassword_error")) {
            QrPayHelper.requestToken(activity.activity);
            JSONObject error = json.getJSONArray("jsonError").getJSONObject(0);
            ToastUtils.showToast(activity.activity, error.getString("_exceptionMessage"), Toast.LENGTH_SHORT);
        }else if (activity.activity.checkResponse(json)) {
            Intent intent = new Intent();
            intent.putExtra("closeTag", 2);
            activity.activity.finishActForResult(intent);
            ActivityTransitionUtils.applyTransition(activity, 0, 1);
        } else {
            // Any other rejected reply still finishes the screen, but with closeTag 4 instead of
            // the 2 used on success.
            Intent intent = new Intent();
            intent.putExtra("closeTag", 4);
            activity.activity.finishActForResult(intent);
            ActivityTransitionUtils.applyTransition(activity, 0, 1);
        }
    }

    @Override
    public void onFailure(Object obj) {
        activity.activity.dismissDialog();
    }
}
