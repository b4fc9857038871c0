/*
 * Handles the payment submission reply. A network failure closes the loading dialog and requests a
 * fresh token through QrPayHelper. On success the raw text is searched for two error keys before
 * checkResponse runs. A transaction-password error refreshes the token and toasts the server
 * message, and a daily-limit error shows a notice dialog. An accepted reply goes to handleTxnNo,
 * and any other reply finishes the screen with tag 5.
 */
package cn.com.lordavio.ui.qrpay;

import android.util.Log;
import android.widget.Toast;

import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class PeopleToPeoplePayPaymentCallback implements ResultCallback {

    final PeopleToPeoplePayActivity activity;

    PeopleToPeoplePayPaymentCallback(PeopleToPeoplePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object error) {
        activity.activity.dismissDialog();
        QrPayHelper.requestToken(activity.activity);
    }

    @Override
    public void onSuccess(Object result) {

        Log.i("qrcode", "支付请求信息：" + result.toString());


        JSONObject jb = JSON.parseObject(result.toString());
        // The keys are matched by substring on the raw text. Each error branch reads its message
        // from the first entry of the jsonError array.
        if (result.toString().contains("validation_trspassword_error")) {
            QrPayHelper.requestToken(activity.activity);
            activity.activity.dismissDialog();
            JSONArray jas = jb.getJSONArray("jsonError");
            JSONObject j = jas.getJSONObject(0);
            ToastUtils.showToast(activity.activity, j.getString("_exceptionMessage"), Toast.LENGTH_SHORT);
        }// 交易超限
        else if (result.toString().contains("validation.trsamount.out_of.limitperday")) {
            activity.activity.dismissDialog();
            JSONArray jas = jb.getJSONArray("jsonError");
            JSONObject j = jas.getJSONObject(0);
            DialogUtils.showNoticeDialog(activity.activity, j.getString("_exceptionMessage"),
                    new PeopleToPeoplePayDialogCallback(this));
        } else {
            // Every branch dismisses the loading dialog before acting, so it does not stay up
            // after any reply.
            if (activity.activity.checkResponse(jb)) {
                // 成功处理
                activity.activity.dismissDialog();

                activity.handleTxnNo(jb);
            } else {
                // 失败处理
                activity.activity.dismissDialog();
                // Tag 5 is the same value PeopleToPeoplePayResultListener passes to finishWithTag
                // for closeTag 4.
                activity.finishWithTag(5);
            }
        }
    }
}
