/*
 * Handles a refund request response for ReturnGoodsDetailActivity: the dialog is closed, and an
 * accepted response opens OrderCancelSuccessActivity with Flag "1".
 */
package cn.com.lordavio.ui.mall;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 提交退货回调
 */
class ReturnGoodsSuccessCallback implements ResultCallback {
    final ReturnGoodsDetailActivity activity;

    ReturnGoodsSuccessCallback(ReturnGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object retData) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object retData) {
        activity.activity.dismissDialog();
        JSONObject json = JSON.parseObject(retData.toString());

        // A rejected response only closes the dialog; unlike CancelGoodsCallback2, no new token is
        // requested.
        if (activity.activity.checkResponse(json)) {
            Bundle params = new Bundle();
            // Flag is the only parameter here; no State is passed as in CancelGoodsCallback2.
            params.putString("Flag", "1");
            activity.startForwardIntent(OrderCancelSuccessActivity.class, params);
        }
    }
}
