/*
 * Handles each poll of the transfer QR status. A network failure or a non-empty jsonError restarts
 * polling. A logoutFlag of "true" shows a session-timeout toast, logs out and opens MainActivity.
 * Any other reply goes to handleRecordList.
 */
package cn.com.lordavio.ui.qrpay;

import android.util.Log;
import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.ui.MainActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class PeopleToPeopleStatusCallback implements ResultCallback {

    final PeopleToPeopleActivity activity;

    PeopleToPeopleStatusCallback(PeopleToPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object error) {
        activity.startPolling();
    }

    @Override
    public void onSuccess(Object result) {
        // 查询后处理
        Log.i("qrcode", "转账二维码状态查询：" + result.toString());
        JSONObject jb = JSON.parseObject(result.toString());
        String jsonError = jb.getString("jsonError");
        // An absent or empty jsonError counts as no error.
        if (jsonError != null && !"".equals(jsonError)) {
            // 转账状态查询失败，再次查询
            activity.startPolling();
        } else {
            String logoutFlag = jb.getString("logoutFlag");
            // Only the exact string "true" triggers logout. On that path and on the
            // handleRecordList path, this callback does not restart polling itself.
            if (logoutFlag != null && "true".equals(logoutFlag)) {
                ToastUtils.showToast(activity.activity, "会话已超时,请重新登录！", Toast.LENGTH_LONG);
                activity.logout();
                activity.StartActivity(MainActivity.class, null);
            } else {
                try {
                    activity.handleRecordList(jb);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
