/*
 * Handles the reply to closing QR payment. Both outcomes dismiss the progress dialog. An accepted
 * reply switches the icon off, clears Constant.isQrPaySigned, finishes the home screen through its
 * static instance and ends this screen with close tag 3.
 */
package cn.com.lordavio.ui.qrpay;

import cn.com.braretro.util.AppLogger;
import cn.com.braretro.util.Constant;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class QrCloseCallback implements ResultCallback {
    final QrOptionActivity activity;

    QrCloseCallback(QrOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object response) {
        this.activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object response) {
        this.activity.activity.dismissDialog();
        AppLogger.logDebugForContext(this.activity.activity, "二维码功能关闭 : " + response.toString());
        JSONObject object = JSON.parseObject(response.toString());
        if(this.activity.activity.checkResponse(object)) {
            this.activity.signStateIcon.setImageResource(R.drawable.qr_switch_off);
            Constant.isQrPaySigned = false;
            // QrPayHomeActivity.instance has to be set at this point, or the finish call throws.
            QrPayHomeActivity.instance.finish();
            this.activity.finishWithCloseTag(3);
        }
    }
}
