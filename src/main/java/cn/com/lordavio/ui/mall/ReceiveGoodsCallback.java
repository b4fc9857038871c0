/*
 * Handles the receipt submission response: acceptance opens RecriveGoodSuccessActiviy, while
 * rejection resets any existing countdown and requests a new token.
 */
package cn.com.lordavio.ui.mall;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 提交收货回调
 */
class ReceiveGoodsCallback implements ResultCallback {
    final ConfirmReceiveGoodsActivity activity;

    ReceiveGoodsCallback(ConfirmReceiveGoodsActivity activity) {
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
            activity.startForwardIntent(RecriveGoodSuccessActiviy.class);
        } else {
            // 重置倒计时
            if (activity.countDownTimer != null) {
                activity.countDownTimer.reset();
            }

            activity.requestToken();
        }
    }
}
