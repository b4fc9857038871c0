/*
 * Handles the reply to a phone-change request from BindMobPhoneModifyConfirm. A reply that parses
 * to null is toasted as raw text. An accepted reply toasts its Content message and records the new
 * number, and a rejected one changes nothing. The progress dialog is closed after any of these
 * outcomes.
 */
package cn.com.lordavio.ui.setting;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.util.ToastUtils;

class PhoneModifyCallback implements ResultCallback {
    final BindMobPhoneModifyConfirm owner;
    PhoneModifyCallback(BindMobPhoneModifyConfirm bindMobPhoneModifyConfirm) {
        owner = bindMobPhoneModifyConfirm;
    }

    @Override
    public void onFailure(Object arg0) {
        // A failed request closes the dialog and leaves smsPhone unchanged.
        owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object arg0) {
        JSONObject response = JSON.parseObject(arg0.toString());
        if (response == null) {
            ToastUtils.showToast(owner, arg0.toString(),
                    Toast.LENGTH_SHORT);
        } else {
            if (owner.activity.checkResponse(response)) {
                ToastUtils.showToast(owner, response.getString("Content"),
                        Toast.LENGTH_SHORT);
                // smsPhone is set to the trimmed new number only after the server accepts
                // the reply.
                owner.smsPhone = owner.newPhoneEdit.getText().toString().trim();
            }
        }
        owner.activity.dismissDialog();
    }
}
