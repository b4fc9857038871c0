/*
 * Callback for a transfer-in confirmation request. A response that passes checkResponse is parsed
 * as a flat transfer result, bundled and sent to FundsTransIn_FinishActivity for a result.
 * Otherwise the page is asked for a fresh token and its countdown timer is reset when one exists,
 * and the dialog is dismissed before either path.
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
 * 转入确认 —— 确认结果处理，失败时重新获取 TOKEN
 */
class TransInConfirmFailHandler implements ResultCallback {

    private final FundsTransIn_ConfirmActivity activity;

    TransInConfirmFailHandler(FundsTransIn_ConfirmActivity activity) {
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
            // The bean is nested: extra "bundle" holds a Bundle whose "TransferInfo" entry is the
            // serialized bean, and InnerFlag and MaxMoney are copied from the confirm page.
            bundle.putSerializable("TransferInfo", bean);
            intent.putExtra("bundle", bundle);
            intent.putExtra("InnerFlag", activity.innerFlag);
            intent.putExtra("MaxMoney", activity.maxMoneyText.getText().toString());
            // Request code 101; the transfer-in finish page's close listener answers with result
            // code 100.
            activity.startActivityForResult(intent, 101);
            ActivityTransitionUtils.applyTransition(activity, 0, 0);
        } else {
            // The token is requested before the timer reset, and the null check lets this run on a
            // page that never created a countdown timer.
            activity.requestToken();
            if (activity.countdownTimer != null) {
                activity.countdownTimer.reset();
            }
        }
    }

}
