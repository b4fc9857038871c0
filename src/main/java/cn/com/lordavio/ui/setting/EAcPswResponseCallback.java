/*
 * Handles the reply to a request from EAcPswModify. A reply that parses to null is toasted as raw
 * text; otherwise the owner's activity decides between the accept and reject branches. The
 * progress dialog is closed after any of these.
 */
package cn.com.lordavio.ui.setting;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.util.ToastUtils;

class EAcPswResponseCallback implements ResultCallback {
    final EAcPswModify owner;
    EAcPswResponseCallback(EAcPswModify eAcPswModify) {
        owner = eAcPswModify;
    }

    @Override
    public void onFailure(Object arg0) {
        // A failed request only closes the dialog; no token is requested and nothing is shown.
        owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object arg0) {
        JSONObject response = JSON.parseObject(arg0.toString());
        if (response == null) {
            ToastUtils.showToast(owner, arg0.toString(), Toast.LENGTH_SHORT);
        } else {
            // A rejected reply requests a new token. An accepted one shows the server's Content
            // message.
            if (!owner.activity.checkResponse(response)) {
                owner.requestToken();
            } else {
                ToastUtils.showToast(owner, response.getString("Content"), Toast.LENGTH_SHORT);
            }
        }
        owner.activity.dismissDialog();
    }
}
