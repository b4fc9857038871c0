/*
 * Receives the server reply to a request that switches off gesture-password login and updates the
 * GestureInstallActivity that created it. Failure and success both dismiss the progress dialog
 * held by that activity's activity field. On success the reply is logged and parsed as JSON. If
 * checkResponse accepts it, the gesture icon changes and a notice dialog opens with a
 * FingerPrintHostCallback wrapping this callback.
 */
package cn.com.lordavio.ui.logintype;

import android.util.Log;

import cn.com.braretro.util.Constant;
import cn.com.braretro.util.DialogUtils;
import cn.com.lordavio.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class GestureCloseCallback implements com.melvitix.http.client.ResultCallback {

	final GestureInstallActivity activity;
	
	GestureCloseCallback(GestureInstallActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onFailure(Object value) {
		// Failure only hides the dialog, so the stored flag and the icon keep their current state.
		this.activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object value) {
		Log.i("qrcode", "手势关闭消息："+value.toString());
		this.activity.activity.dismissDialog();
		JSONObject  json = JSON.parseObject(value.toString());
		// The stored gestureFlag and Constant.gesturePwdFlag both become P together, and only for a
		// reply that passes checkResponse.
		if (this.activity.activity.checkResponse(json)) {
			this.activity.activity.preferences.putString("gestureFlag", "P");
			Constant.gesturePwdFlag=("P");
			this.activity.gestureIcon.setImageResource(R.drawable.icon_finger_print_open);
			DialogUtils.showNoticeDialog(this.activity.activity, "手势密码登录已关闭", new FingerPrintHostCallback(this));
		}
	}

}
