/*
 * Receives the reply to a request made from ClientInfoManagerConfirmActivity, closing its progress
 * dialog in both outcomes and opening the success page only when the owner's activity accepts the
 * reply.
 */
package cn.com.lordavio.ui.setting;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class ClientInfoConfirmCallback implements ResultCallback {
    final ClientInfoManagerConfirmActivity owner;
    ClientInfoConfirmCallback(ClientInfoManagerConfirmActivity clientInfoManagerConfirm) {
        owner = clientInfoManagerConfirm;
    }
    @Override
    public void onFailure(Object arg0) {
        // countDownTimer stays null until the send-code button is pressed, so the reset happens
        // only when a countdown was started.
        if (owner.countDownTimer != null){
            owner.countDownTimer.reset();
        }
        owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object arg0) {
        // The dialog is closed before the reply is checked, so openSuccessPage runs with it dismissed.
        owner.activity.dismissDialog();
        JSONObject response = JSON.parseObject(arg0.toString());
        if (owner.activity.checkResponse(response)) {
            owner.openSuccessPage();
        }
    }
}
