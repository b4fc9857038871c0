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
     * An accepted response opens the success page. A rejected one resets the started countdown,
     * then requests a new token. A network failure does neither.
     */
    @Override
    public void onSuccess(Object responseString) {
        JSONObject result = JSON.parseObject(responseString.toString());
        if (owner.activity.checkResponse(result)) {
            owner.navigateToSuccess();
        } else {
            if (owner.smsTimer != null) {
                owner.smsTimer.reset();
            }
            owner.requestToken();
        }
        owner.activity.dismissDialog();
    }

    @Override
    public void onFailure(Object errorResponse) {
        owner.activity.dismissDialog();
    }
}
