/*
 * Polls the payment state, counting tries in the activity's retryCount. Each reply, failed or
 * successful, increments the count. An accepted reply goes to handlePayStatus. A failure or
 * rejected reply queries again until the count equals 3, then shows a toast asking the user to
 * confirm with the other party and finishes with tag 3.
 */
package cn.com.lordavio.ui.qrpay;

import android.util.Log;
import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.ui.MainActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class PeopleToPeoplePayStatusCallback implements ResultCallback {

    final PeopleToPeoplePayActivity activity;

    PeopleToPeoplePayStatusCallback(PeopleToPeoplePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object error) {
        activity.retryCount++;
        // With retryCount starting at 0, the first and second failures query again and the third
        // gives up.
        if (activity.retryCount == 3) {
            activity.activity.dismissDialog();

            ToastUtils.showToast(activity.activity, "请向对方确认转账结果", Toast.LENGTH_LONG);
            activity.finishWithTag(3);
        } else {
            try {
                activity.queryPayState();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        activity.retryCount++;
        Log.i("qrcode", "主扫转账状态查询信息：" + result.toString());
        // The dialog is dismissed on every successful reply, even when another query follows.
        activity.activity.dismissDialog();
        JSONObject jb = JSON.parseObject(result.toString());
        if (activity.activity.checkResponse(jb)) {

            activity.handlePayStatus(jb);
        } else {

            if (activity.retryCount == 3) {
                activity.activity.dismissDialog();
                ToastUtils.showToast(activity.activity, "请向对方确认转账结果", Toast.LENGTH_LONG);
                activity.finishWithTag(3);
                // Unlike the failure path, the rejected-reply limit also starts MainActivity after
                // finishing.
                activity.StartActivity(MainActivity.class, null);

            } else {
                try {
                    activity.queryPayState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
