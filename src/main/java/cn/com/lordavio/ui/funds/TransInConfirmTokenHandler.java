/*
 * Callback for the token request on the transfer-in confirm page: it dismisses the dialog and, if
 * the response passes the page's checkResponse, stores the _tokenName value in tokenName.
 */
package cn.com.lordavio.ui.funds;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 转入确认 —— TOKEN 响应处理
 */
class TransInConfirmTokenHandler implements ResultCallback {

    private final FundsTransIn_ConfirmActivity activity;

    TransInConfirmTokenHandler(FundsTransIn_ConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object result) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object result) {
        activity.activity.dismissDialog();
        JSONObject json = JSON.parseObject(result.toString());

        // Validation uses the confirm page's own checkResponse, not the one on its activity field;
        // on a failed check the previous tokenName is kept.
        if(activity.checkResponse(json)) {
            activity.tokenName = json.getString("_tokenName");
        }
    }

}
