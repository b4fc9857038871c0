/*
 * Handles the reply to the fingerprint-payment close request. Both outcomes dismiss the progress
 * dialog, and only a reply accepted by checkResponse marks the feature off and switches the icon
 * off.
 */
package cn.com.lordavio.ui.qrpay;

import android.util.Log;

import cn.com.braretro.util.Constant;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class FingerprintCloseCallback implements ResultCallback {
    final QrOptionActivity activity;

    FingerprintCloseCallback(QrOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object response) {
        this.activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object response) {
        Log.i("qrcode", "指纹支付关闭信息：" + response.toString());
        JSONObject object = JSON.parseObject(response.toString());
        this.activity.activity.dismissDialog();
        if(this.activity.activity.checkResponse(object)) {
            // Setting "P" makes the next FingerprintClickListener click start the enable flow
            // instead of another close.
            Constant.fingerPayFlag = "P";
            this.activity.fingerPayIcon.setImageResource(R.drawable.qr_switch_off);
        }
    }
}
