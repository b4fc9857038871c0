/*
 * Once the confirm screen's checkResponse accepts a token reply, stores its _tokenName value on
 * that screen. The loading dialog is dismissed after both success and failure.
 */
package cn.com.lordavio.ui.pay;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/** 获取令牌回调 */
class TokenResponseCallback implements ResultCallback {

    final PaymentPhoneConfirmActivity confirmActivity;

    TokenResponseCallback(PaymentPhoneConfirmActivity confirmActivity) {
        this.confirmActivity = confirmActivity;
    }

    @Override
    public void onFailure(Object obj) {
        confirmActivity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object obj) {
        confirmActivity.activity.dismissDialog();
        JSONObject json = JSON.parseObject(obj.toString());
        // Unlike the other callbacks, this one calls checkResponse on the confirm screen itself
        // rather than on its activity field.
        if (confirmActivity.checkResponse(json)) {
            confirmActivity.tokenName = json.getString("_tokenName");
        }
    }

}
