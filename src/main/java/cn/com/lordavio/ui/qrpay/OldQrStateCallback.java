/*
 * Handles replies to the previous QR code's state query. A failed call, or a reply with a
 * non-empty jsonError, starts the retry timer. A logoutFlag of "true" shows a session-timeout
 * toast, logs out and opens MainActivity. Every other reply is passed to handleOldQrStateResult.
 */
package cn.com.lordavio.ui.qrpay;

import android.util.Log;
import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.ui.MainActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class OldQrStateCallback implements ResultCallback {
    final QrPayHomeActivity activity;

    OldQrStateCallback(QrPayHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object response) {
        this.activity.startRetryTimer();
    }

    @Override
    public void onSuccess(Object response) {
        Log.i("qrcode", "老二维码状态查询 : " + response.toString());
        // A reply containing validation.qrcode.out_of_effect is not parsed and does not start a
        // retry.
        if(!response.toString().contains("validation.qrcode.out_of_effect")) {
            JSONObject object = JSON.parseObject(response.toString());
            String jsonError = object.getString("jsonError");
            if(jsonError != null && !"".equals(jsonError)) {
                this.activity.startRetryTimer();
                return;
            }

            String logoutFlag = object.getString("logoutFlag");
            if(logoutFlag != null && "true".equals(logoutFlag)) {
                ToastUtils.showToast(this.activity.activity, "会话已超时,请重新登录！", Toast.LENGTH_LONG);
                this.activity.logout();
                this.activity.StartActivity(MainActivity.class, null);
                return;
            }

            // Exceptions from handleOldQrStateResult are printed and not rethrown to the HTTP
            // client.
            try {
                this.activity.handleOldQrStateResult(object);
                return;
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
}
