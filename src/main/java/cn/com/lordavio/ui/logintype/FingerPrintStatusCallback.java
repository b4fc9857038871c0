/*
 * Result handler for a status query started from FingerPrintInstallActivity. The progress dialog
 * is dismissed on both outcomes, and only a response that passes checkResponse changes any state.
 */
package cn.com.lordavio.ui.logintype;

import android.util.Log;

import cn.com.braretro.util.Constant;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * Stores both login flags in Constant and in preferences, then refreshes the install screen's
 * icon.
 */
class FingerPrintStatusCallback implements ResultCallback {

    final FingerPrintInstallActivity activity;

    FingerPrintStatusCallback(FingerPrintInstallActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object response)
    {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object response)
    {
        Log.i("qrcode", "手势密码状态查询：" + response.toString());
        this.activity.activity.dismissDialog();
        // The response is used only through toString, so any object whose text is a JSON object
        // works; text that is not valid JSON makes parseObject throw.
        JSONObject root = JSON.parseObject(response.toString());
        if (this.activity.activity.checkResponse(root))
        {
            // Both flags are copied without checks, so a missing key stores null; fingerFlag saved
            // here later picks FingerLoginClickListener's branch.
            Constant.fingerPwdFlag = root.getString("FingerPwdFlag");
            Constant.gesturePwdFlag = root.getString("PwdFlag");
            this.activity.activity.preferences.putString("fingerFlag", root.getString("FingerPwdFlag"));
            this.activity.activity.preferences.putString("gestureFlag", root.getString("PwdFlag"));
            this.activity.updateIcon();
        }
    }
}
