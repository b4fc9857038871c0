/*
 * Handles the server reply to the request that turns on fingerprint payment for PwdCheckActivity,
 * first dismissing the progress dialog in both outcomes.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.util.Log;

import cn.com.braretro.util.Constant;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class FingerprintPayOpenCallback implements ResultCallback {
    final PwdCheckActivity activity;

    FingerprintPayOpenCallback(final PwdCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object obj) {
        // A failed request only removes the progress dialog; no flag changes and the screen stays
        // open.
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object obj) {
        Log.i("qrcode", "指纹支付开启：" + obj.toString());
        activity.activity.dismissDialog();

        // The dialog is already closed before parsing, so it goes away even when checkResponse
        // rejects the reply.
        JSONObject json = JSON.parseObject(obj.toString());

        // Only a response accepted by checkResponse sets fingerPayFlag to "F" and returns closeTag 3
        // to the caller.
        if (activity.activity.checkResponse(json)) {
            Constant.fingerPayFlag = "F";
            Intent intent = new Intent();
            intent.putExtra("closeTag", 3);
            activity.activity.finishActForResult(intent);
        }
    }
}
