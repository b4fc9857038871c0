/*
 * Handles the reply to the sign-up request sent by QrSwitchClickListener. The progress dialog is
 * dismissed on both outcomes. Only an accepted reply turns the icon on and sets
 * Constant.isQrPaySigned, which makes the next switch click show the close confirmation.
 */
package cn.com.lordavio.ui.qrpay;

import cn.com.braretro.util.AppLogger;
import cn.com.braretro.util.Constant;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class QrOpenCallback implements ResultCallback {
    final QrOptionActivity activity;

    QrOpenCallback(QrOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object response) {
        this.activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object response) {
        AppLogger.logDebugForContext(this.activity.activity, "二维码功能开启 : " + response.toString());
        this.activity.activity.dismissDialog();
        JSONObject object = JSON.parseObject(response.toString());
        if(this.activity.activity.checkResponse(object)) {
            this.activity.signStateIcon.setImageResource(R.drawable.qr_switch_on);
            Constant.isQrPaySigned = true;
        }
    }
}
