package cn.com.lordavio.ui.setting;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * 密码重置响应处理类
 */
class ResetResponseHandler extends AsyncHttpResponseHandler {
    final EAcPswReset owner;

    ResetResponseHandler(EAcPswReset reset) {
        this.owner = reset;
    }

    /**
     * On a rejected response the code countdown, when started, is reset before a new token is
     * requested. The progress dialog is dismissed on both paths.
     */
    @Override
    public void onSuccess(int statusCode, String responseString) {
        JSONObject result = JSON.parseObject(responseString);
        if (owner.activity.checkResponse(result)) {
            owner.navigateToSuccess();
        } else {
            if (owner.smsTimer != null) {
                owner.smsTimer.reset();
            }
            owner.requestToken();
        }
        owner.activity.dismissDialog();
        super.onSuccess(statusCode, responseString);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        owner.activity.dismissDialog();
        super.onFailure(error, content);
    }
}
