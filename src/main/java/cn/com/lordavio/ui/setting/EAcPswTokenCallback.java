/*
 * Closes EAcPswModify's progress dialog and, when the owner accepts the reply, keeps its
 * _tokenName as tokenName; a failure or rejection leaves it unchanged.
 */
package cn.com.lordavio.ui.setting;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class EAcPswTokenCallback implements ResultCallback {
    final EAcPswModify owner;
    EAcPswTokenCallback(EAcPswModify eAcPswModify) {
        owner = eAcPswModify;
    }
    @Override
    public void onFailure(Object arg0) {
        owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object arg0) {
        // Closing before parsing keeps the dialog from staying open if the reply cannot be parsed.
        owner.activity.dismissDialog();
        JSONObject response = JSON.parseObject(arg0.toString());
        if (owner.checkResponse(response)) {
            owner.tokenName = response.getString("_tokenName");
        }
    }
}
