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
     * On a rejected response the optional failureCallback runs before onResetFailure. The progress
     * dialog is dismissed on both paths.
     */
    @Override
    public void onSuccess(int statusCode, String responseString) {
        JSONObject result = JSON.parseObject(responseString);
        if (owner.activity.checkResponse(result)) {
            owner.onResetSuccess();
        } else {
            if (owner.failureCallback != null) {
                owner.failureCallback.onFailure();
            }
            owner.onResetFailure();
        }
        owner.activity.dismissDialog();
        super.onSuccess(statusCode, responseString);
    }
}
