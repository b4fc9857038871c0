/*
 * Stores the _tokenName from an accepted reply as ClientInfoManagerConfirmActivity's tokenName; a
 * failed or rejected request leaves the previous value in place.
 */
package cn.com.lordavio.ui.setting;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class ClientInfoTokenCallback implements ResultCallback {
    final ClientInfoManagerConfirmActivity owner;
    ClientInfoTokenCallback(ClientInfoManagerConfirmActivity clientInfoManagerConfirm) {
        owner = clientInfoManagerConfirm;
    }

    @Override
    public void onFailure(Object arg0) {
        owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object arg0) {
        // The dialog is closed first, so it is dismissed even if parsing the reply throws.
        owner.activity.dismissDialog();
        JSONObject response = JSON.parseObject(arg0.toString());
        if (owner.checkResponse(response)) {
            owner.tokenName = response.getString("_tokenName");
        }
    }
}
