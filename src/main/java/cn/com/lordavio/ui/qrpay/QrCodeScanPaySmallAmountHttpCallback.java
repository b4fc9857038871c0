/*
 * Handles the scan-pay screen's small-amount query reply, logging it under the "qrcode" tag and
 * passing accepted replies to handlePayCheckResult.
 */
package cn.com.lordavio.ui.qrpay;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 小额免密查询回调
 */
class QrCodeScanPaySmallAmountHttpCallback implements ResultCallback {
    final QrCodeScanPayActivity activity;

    QrCodeScanPaySmallAmountHttpCallback(final QrCodeScanPayActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Object obj) {
        Log.i("qrcode", "小额免密查询结果 ： " + obj.toString());
        JSONObject json = JSON.parseObject(obj.toString());
        // Success leaves the progress dialog showing. Only responses accepted by checkResponse
        // reach handlePayCheckResult.
        if (activity.activity.checkResponse(json)) {
            activity.handlePayCheckResult(json);
        }
    }

    @Override
    public void onFailure(Object obj) {
        // A failed request closes the progress dialog, and nothing is passed on to the screen.
        activity.activity.dismissDialog();
    }
}
