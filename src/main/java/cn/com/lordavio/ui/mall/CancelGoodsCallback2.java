/*
 * Handles the refund submission response for CancelGoodsActivity: the dialog is closed first, then
 * an accepted response opens OrderCancelSuccessActivity and a rejected one asks the activity for a
 * new token.
 */
package cn.com.lordavio.ui.mall;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 取消提交回调
 */
class CancelGoodsCallback2 implements ResultCallback {
    final CancelGoodsActivity activity;

    CancelGoodsCallback2(CancelGoodsActivity activity) {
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

        if (activity.activity.checkResponse(json)) {
            Bundle params = new Bundle();
            // The order state and flag held by the activity are passed on unchanged to the success
            // screen.
            params.putString("State", activity.orderState);
            params.putString("Flag", activity.flag);
            activity.startForwardIntent(OrderCancelSuccessActivity.class, params);
        } else {
            activity.requestToken();
        }
    }
}
