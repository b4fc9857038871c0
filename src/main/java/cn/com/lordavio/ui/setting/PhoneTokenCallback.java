/*
 * Keeps the _tokenName from an accepted reply as BindMobPhoneModifyConfirm's tokenName, closing
 * the progress dialog afterwards; on failure only the dialog is closed.
 */
package cn.com.lordavio.ui.setting;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class PhoneTokenCallback implements ResultCallback {
    final BindMobPhoneModifyConfirm owner;
    PhoneTokenCallback(BindMobPhoneModifyConfirm bindMobPhoneModifyConfirm) {
        owner = bindMobPhoneModifyConfirm;
    }

    @Override
    public void onFailure(Object arg0) {
        owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object arg0) {
        JSONObject response = JSON.parseObject(arg0.toString());
        if (owner.activity.checkResponse(response)) {
            // A rejected reply leaves the earlier token in place.
            owner.tokenName = response.getString("_tokenName");
        }
        owner.activity.dismissDialog();
    }
}
