/*
 * Callback for a retried transfer-in confirmation, with the same steps as
 * TransInConfirmResultHandler. After the dialog is dismissed, a response that passes checkResponse
 * goes to FundsTransIn_FinishActivity as a flat TransferInfo nested in a Bundle, with InnerFlag
 * and MaxMoney, under request code 101. A failed check only requests a new token.
 */
package cn.com.lordavio.ui.funds;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.entity.TransferInfo;
import cn.com.braretro.parser.TransferParser;
import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 转入确认 —— 确认结果处理
 */
class TransInConfirmRetryHandler implements ResultCallback {

    private final FundsTransIn_ConfirmActivity activity;

    TransInConfirmRetryHandler(FundsTransIn_ConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object handlerResult) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object handlerResult) {
        activity.activity.dismissDialog();
        JSONObject json = JSON.parseObject(handlerResult.toString());

        if (activity.activity.checkResponse(json)) {
            // 获取交易解析对象
            TransferInfo bean = new TransferParser().parseFlatTransferInfo(json);
            Intent intent = new Intent(activity, FundsTransIn_FinishActivity.class);
            // 序列化交易解析对象并传递
            Bundle bundle = new Bundle();
            // The serialized bean sits inside the Bundle under "TransferInfo", and the Bundle
            // travels under the extra "bundle".
            bundle.putSerializable("TransferInfo", bean);
            intent.putExtra("bundle", bundle);
            intent.putExtra("InnerFlag", activity.innerFlag);
            intent.putExtra("MaxMoney", activity.maxMoneyText.getText().toString());
            activity.startActivityForResult(intent, 101);
            ActivityTransitionUtils.applyTransition(activity, 0, 0);
        } else {
            // No countdown timer is reset on this path, unlike TransInConfirmFailHandler.
            activity.requestToken();
        }
    }

}
