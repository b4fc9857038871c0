/*
 * Stores the token name from the token request's reply on the confirm activity, closing the
 * progress dialog in both callbacks.
 */
package cn.com.lordavio.ui.pay;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class PaymentConfirmTokenHandler implements ResultCallback {
    final PaymentConfirmActivity activity;

    PaymentConfirmTokenHandler(PaymentConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object data) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object data) {
        activity.activity.dismissDialog();
        JSONObject jso = JSON.parseObject(data.toString());
        if (activity.checkResponse(jso)) {
            // tokenName changes only when checkResponse accepts the reply; on failure or rejection
            // the earlier value stays.
            activity.tokenName = jso.getString("_tokenName");
        }
    }
}
