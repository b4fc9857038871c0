/*
 * Handles each poll of the home QR status. Failures and replies with a non-empty jsonError restart
 * the poll timer. A logoutFlag of "true" logs out and opens MainActivity, and other replies go to
 * handleQrStateResult.
 */
package cn.com.lordavio.ui.qrpay;

import android.util.Log;
import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.ui.MainActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class QrPayHomeStatusCallback implements ResultCallback {

    final QrPayHomeActivity activity;


    QrPayHomeStatusCallback(QrPayHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object error) {
        // 查询失败则重新查询


        activity.startPollTimer();
    }

    @Override
    public void onSuccess(Object result) {


        Log.i("qrcode", "二维码状态查询 : " + result.toString());
        // A reply containing the out_of_effect key, matched on the raw text before parsing, is
        // left unhandled. This callback neither restarts the timer nor calls handleQrStateResult
        // for it.
        if (!result.toString().contains("validation.qrcode.out_of_effect")) {

            JSONObject jb = JSON.parseObject(result.toString());

            String jsonError = jb.getString("jsonError");
            if (jsonError != null && !"".equals(jsonError)) {

                activity.startPollTimer();
            } else {
                String logoutFlag = jb.getString("logoutFlag");
                // Only the exact string "true" logs out. A missing flag counts as a normal state
                // reply.
                if (logoutFlag != null && "true".equals(logoutFlag)) {
                    ToastUtils.showToast(activity.activity, "会话已超时,请重新登录！", Toast.LENGTH_LONG);
                    activity.logout();
                    activity.StartActivity(MainActivity.class, null);
                } else {

                    activity.handleQrStateResult(jb);
                }
            }

        }

    }
}
