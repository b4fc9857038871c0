package cn.com.lordavio.ui.setting;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class EAcPswVerifyCallback implements ResultCallback {
    final EAcPswModify owner;
    EAcPswVerifyCallback(EAcPswModify eAcPswModify) {
        owner = eAcPswModify;
    }

    @Override
    public void onFailure(Object arg0) {
        owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object arg0) {
        JSONObject response = JSON.parseObject(arg0.toString());
        // An accepted reply opens the success page. A rejected one requests a new token and resets the
        // countdown, if one was started.
        if (owner.activity.checkResponse(response)) {
            owner.gotoSuccess();
        } else {
            owner.requestToken();
            if (owner.smsTimer != null){
                owner.smsTimer.reset();
            }
        }
        owner.activity.dismissDialog();
    }
}
