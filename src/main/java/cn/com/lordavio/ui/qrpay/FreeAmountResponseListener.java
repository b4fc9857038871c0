/*
 * Handles the reply to the request that turns on small-amount password-free QR payment. On success
 * it logs the raw reply and parses it as JSON. If the host activity's checkResponse accepts it,
 * the handler stores result.FreeAmount in Constant and marks password-free pay as open. It then
 * finishes with an intent carrying closeTag 3. The loading dialog is dismissed on failure as well
 * as on success.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;

import cn.com.braretro.util.AppLogger;
import cn.com.braretro.util.Constant;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class FreeAmountResponseListener implements ResultCallback {
    final PwdCheckActivity activity;

    FreeAmountResponseListener(PwdCheckActivity pwdCheckActivity) {
        this.activity = pwdCheckActivity;
    }

    @Override
    public void onSuccess(Object response) {
        this.activity.activity.dismissDialog();
        AppLogger.logDebugForContext(this.activity.activity, "二维码小额免密开启 : " + response.toString());
        JSONObject jsonResponse = JSON.parseObject(response.toString());
        if (this.activity.activity.checkResponse(jsonResponse)) {
            // An accepted reply must hold a "result" object; if it is missing, fastjson's
            // getJSONObject returns null and the getString call throws.
            Constant.freeAmount = jsonResponse.getJSONObject("result").getString("FreeAmount");
            Constant.isFreePayOpen = true;
            Intent intent = new Intent();
            intent.putExtra("closeTag", 3);
            this.activity.activity.finishActForResult(intent);
            return;
        }
        this.activity.activity.dismissDialog();
    }

    @Override
    public void onFailure(Object errorContext) {
        this.activity.activity.dismissDialog();
    }
}
