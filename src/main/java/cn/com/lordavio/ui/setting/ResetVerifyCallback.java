package cn.com.lordavio.ui.setting;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 确认请求回调
 */
class ResetVerifyCallback implements ResultCallback {
    final InfoModifyConfirm owner;

    ResetVerifyCallback(InfoModifyConfirm confirm) {
        this.owner = confirm;
    }

    /**
     * An accepted response calls onTokenVerified. A rejected one runs the optional failureAction,
     * then onTokenFailed. A network failure calls neither.
     */
    @Override
    public void onSuccess(Object responseString) {
        JSONObject result = JSON.parseObject(responseString.toString());
        if (owner.activity.checkResponse(result)) {
            owner.onTokenVerified();
        } else {
            if (owner.failureAction != null) {
                owner.failureAction.onFailure();
            }
            owner.onTokenFailed();
        }
        owner.activity.dismissDialog();
    }

    @Override
    public void onFailure(Object errorResponse) {
        owner.activity.dismissDialog();
    }
}
