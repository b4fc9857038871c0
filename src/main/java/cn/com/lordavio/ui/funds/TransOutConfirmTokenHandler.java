/*
 * Callback for the token request on the transfer-out confirm page: it dismisses the dialog and, if
 * the response passes the page's checkResponse, stores the _tokenName value in tokenName.
 */
package cn.com.lordavio.ui.funds;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 转出确认 —— TOKEN 响应处理
 */
class TransOutConfirmTokenHandler implements ResultCallback {

    private final FundsTransOut_ConfirmActivity activity;

    TransOutConfirmTokenHandler(FundsTransOut_ConfirmActivity activity) {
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

        // Uses the confirm page's own checkResponse, not the one on its activity field; a failed
        // check keeps the previous tokenName.
        if(activity.checkResponse(json)) {
            activity.tokenName = json.getString("_tokenName");
        }
    }

}
