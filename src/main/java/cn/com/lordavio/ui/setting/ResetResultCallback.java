/*
 * Records the _tokenName from a BindMobPhoneReset reply as the owner's tokenName and closes the
 * progress dialog; a reply without that field keeps the old token.
 */
package cn.com.lordavio.ui.setting;

import com.alibaba.fastjson.JSON;
import com.melvitix.http.client.ResultCallback;

class ResetResultCallback implements ResultCallback {
    final BindMobPhoneReset owner;
    ResetResultCallback(BindMobPhoneReset bindMobPhoneReset) {
        owner = bindMobPhoneReset;
    }

    @Override
    public void onFailure(Object arg0) {
        // A failed request only closes the dialog.
        owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object arg0) {
        // Keeps the reply's _tokenName, which the SMS request sends. A failure leaves tokenName unchanged.
        String token = JSON.parseObject(arg0.toString()).getString("_tokenName");
        if (token != null) {
            owner.tokenName = token;
        }
        owner.activity.dismissDialog();
    }
}
