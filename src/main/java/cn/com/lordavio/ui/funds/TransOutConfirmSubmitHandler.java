/*
 * Callback for the transfer-out submit on the confirm page. After the dialog is dismissed, a
 * response passing checkResponse is parsed into a flat TransferInfo and sent, nested in a Bundle
 * with MaxMoney, to FundsTransOut_FinishActivity under request code 101. OutFinishCloseListener on
 * that page answers with result code 100, and a failed check resets the SMS timer when there is
 * one and then requests a new token.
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
 * 转出确认 —— 提交转出结果处理
 */
class TransOutConfirmSubmitHandler implements ResultCallback {

    private final FundsTransOut_ConfirmActivity activity;

    TransOutConfirmSubmitHandler(FundsTransOut_ConfirmActivity activity) {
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
            // 读取交易结果
            TransferInfo bean = new TransferParser().parseFlatTransferInfo(json);
            Intent intent = new Intent(activity, FundsTransOut_FinishActivity.class);
            // 序列化交易结果并传递
            Bundle bundle = new Bundle();
            bundle.putSerializable("TransferInfo", bean);
            intent.putExtra("bundle", bundle);
            // Unlike the transfer-in finish path, no InnerFlag extra is sent.
            intent.putExtra("MaxMoney", activity.maxMoneyText.getText().toString());
            activity.startActivityForResult(intent, 101);
            ActivityTransitionUtils.applyTransition(activity, 0, 0);
        } else {
            // The timer reset comes before requestToken, the reverse of TransInConfirmFailHandler;
            // the null check covers a page with no timer.
            if (activity.smsTimer != null) {
                activity.smsTimer.reset();
            }
            activity.requestToken();
        }
    }

}
