/*
 * Handles the reply to a token request for CancelGoodsActivity. When the reply passes the
 * activity's response check, the returned "_tokenName" is stored into the activity's
 * refundTokenName. The busy dialog is dismissed on every path.
 */
package cn.com.lordavio.ui.mall;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * CancelGoodsActivity 获取 token 回调。
 */
class CancelGoodsRequestCallback implements ResultCallback {

    final CancelGoodsActivity activity;

    CancelGoodsRequestCallback(CancelGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object message) {

        activity.activity.dismissDialog();

    }

    @Override
    public void onSuccess(Object data) {

        JSONObject responseData = JSON.parseObject(data.toString());
        if (!activity.checkResponse(responseData)) {
            activity.activity.dismissDialog();
            return;
        }

        // The check-failure path returns before this line, so refundTokenName stays unchanged when
        // the response is rejected.
        activity.refundTokenName = responseData.getString("_tokenName");
        activity.activity.dismissDialog();

    }

}
