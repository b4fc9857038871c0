/*
 * Handles the reply to a request from EAcPswReset. A reply that parses to null is toasted as raw
 * text. An accepted one toasts its Content field. A rejected one resets the SMS countdown and
 * fetches a new token. The progress dialog is closed after each of these outcomes.
 */
package cn.com.lordavio.ui.setting;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.util.ToastUtils;

class EAcPswResetResponseCallback implements ResultCallback {
    final EAcPswReset owner;
    EAcPswResetResponseCallback(EAcPswReset acPswReset) {
        owner = acPswReset;
    }

    @Override
    public void onFailure(Object arg0) {
        owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object arg0) {
        JSONObject response = JSON.parseObject(arg0.toString());
        if (response == null) {
            ToastUtils
                    .showToast(owner,
                            arg0.toString(),
                            Toast.LENGTH_SHORT);
        } else {
            if (owner.activity.checkResponse(response)) {
                ToastUtils.showToast(owner, response.getString("Content"), Toast.LENGTH_SHORT);
            } else {
                // smsTimer is null until a countdown has been started, hence the check.
                if (owner.smsTimer != null){
                    owner.smsTimer.reset();
                }
                owner.requestToken();
            }
        }
        owner.activity.dismissDialog();
    }
}
