/*
 * Handles the reply to the transfer QR request. The loading dialog closes on both failure and
 * success. A reply accepted by checkResponse is passed to handleQrCodeResult, and a rejected reply
 * gets no more handling here.
 */
package cn.com.lordavio.ui.qrpay;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class PeopleToPeopleRequestCallback implements ResultCallback {

    final PeopleToPeopleActivity activity;

    PeopleToPeopleRequestCallback(PeopleToPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object error) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object result) {
        Log.i("qrcode", "转账二维码申请：" + result.toString());
        activity.activity.dismissDialog();
        JSONObject jb = JSON.parseObject(result.toString());
        if (activity.activity.checkResponse(jb)) {
            activity.handleQrCodeResult(jb);
        }
    }
}
