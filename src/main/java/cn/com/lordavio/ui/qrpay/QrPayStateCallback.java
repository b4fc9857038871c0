/*
 * Handles the QR payment state reply for the home screen. An accepted reply swaps the offline
 * layout for the online one, sets Constant.isQrPaySigned and requests a QR code. A rejected reply
 * changes nothing.
 */
package cn.com.lordavio.ui.qrpay;

import android.view.View;

import cn.com.braretro.util.Constant;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class QrPayStateCallback implements ResultCallback {
    final QrPayHomeActivity activity;

    QrPayStateCallback(QrPayHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object response) {
        this.activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object response) {
        JSONObject object = JSON.parseObject(response.toString());
        if(this.activity.activity.checkResponse(object)) {
            this.activity.offlineLayout.setVisibility(View.GONE);
            this.activity.onlineLayout.setVisibility(View.VISIBLE);
            Constant.isQrPaySigned = true;
            // If requestQrCode throws, the exception is printed, and the layout and flag stay as
            // updated.
            try {
                this.activity.requestQrCode();
                return;
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
}
