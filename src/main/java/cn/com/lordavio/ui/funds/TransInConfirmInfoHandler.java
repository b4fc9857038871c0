/*
 * Callback for the transfer-in confirmation info request. After dismissing the dialog it hands the
 * parsed flat transfer info to queryPpayInState, or, when checkResponse fails, requests a new
 * token and resets the countdown timer if one exists.
 */
package cn.com.lordavio.ui.funds;

import cn.com.braretro.entity.TransferInfo;
import cn.com.braretro.parser.TransferParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 转入确认 —— 转账信息结果处理
 */
class TransInConfirmInfoHandler implements ResultCallback {

    private final FundsTransIn_ConfirmActivity activity;

    TransInConfirmInfoHandler(FundsTransIn_ConfirmActivity activity) {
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
            // No navigation happens here; what comes next depends on what queryPpayInState does
            // with the parsed bean.
            activity.queryPpayInState(bean);
        } else {
            activity.requestToken();
            if (activity.countdownTimer != null) {
                activity.countdownTimer.reset();
            }
        }
    }

}
