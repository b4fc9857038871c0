/*
 * Callback for a transfer-in confirmation submit. After the dialog is dismissed, a response that
 * passes checkResponse is parsed into a flat TransferInfo, serialized into a Bundle and sent with
 * InnerFlag and MaxMoney to FundsTransIn_FinishActivity under request code 101. A failed check
 * asks the page for a new token but, unlike TransInConfirmFailHandler, does not reset the
 * countdown timer.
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
class TransInConfirmResultHandler implements ResultCallback {

    private final FundsTransIn_ConfirmActivity activity;

    TransInConfirmResultHandler(FundsTransIn_ConfirmActivity activity) {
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

        if (activity.activity.checkResponse(json)) {
            // 获取交易解析对象
            TransferInfo bean = new TransferParser().parseFlatTransferInfo(json);
            Intent intent = new Intent(activity, FundsTransIn_FinishActivity.class);
            // 序列化交易解析对象并传递
            Bundle bundle = new Bundle();
            // Readers must unwrap two levels: extra "bundle" holds a Bundle, and its
            // "TransferInfo" entry holds the serialized bean.
            bundle.putSerializable("TransferInfo", bean);
            intent.putExtra("bundle", bundle);
            intent.putExtra("InnerFlag", activity.innerFlag);
            intent.putExtra("MaxMoney", activity.maxMoneyText.getText().toString());
            activity.startActivityForResult(intent, 101);
            ActivityTransitionUtils.applyTransition(activity, 0, 0);
        } else {
            // Only a new token is requested here; the page stays open so the user can submit
            // again.
            activity.requestToken();
        }
    }

}
