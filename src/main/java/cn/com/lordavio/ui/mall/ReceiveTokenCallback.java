/*
 * Stores the "_tokenName" value of a valid token response in
 * ConfirmReceiveGoodsActivity.tokenName.
 */
package cn.com.lordavio.ui.mall;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 获取token回调
 */
class ReceiveTokenCallback implements ResultCallback {
    final ConfirmReceiveGoodsActivity activity;

    ReceiveTokenCallback(ConfirmReceiveGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object retData) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object retData) {
        JSONObject json = JSON.parseObject(retData.toString());

        // Validated through the activity's own checkResponse, not through activity.activity as the
        // sibling callbacks do; a rejected response leaves tokenName unchanged.
        if (activity.checkResponse(json)) {
            activity.tokenName = json.getString("_tokenName");
        }
        // The dialog is dismissed whether or not the response is valid.
        activity.activity.dismissDialog();
    }
}
