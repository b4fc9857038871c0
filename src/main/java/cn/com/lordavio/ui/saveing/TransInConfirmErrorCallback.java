/*
 * Handles the reply to the confirm request's error path. On failure, any running countdown timer
 * is stopped and a new token is requested.
 */
package cn.com.lordavio.ui.saveing;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class TransInConfirmErrorCallback implements ResultCallback {
	final SaveTransIn_ConfirmActivity activity;

	TransInConfirmErrorCallback(final SaveTransIn_ConfirmActivity saveTransIn_ConfirmActivity) {
		activity = saveTransIn_ConfirmActivity;
	}

	/**
	 * 失败时停止计时并重新请求令牌
	 */
	@Override
	public void onFailure(Object arg0) {
		activity.activity.dismissDialog();
		// countDownTimer may be null if no countdown was started, so it is checked first.
		if (activity.countDownTimer != null) {
			activity.countDownTimer.cancel();
		}
		activity.requestToken();
	}

	@Override
	public void onSuccess(Object arg0) {
		JSONObject json = JSON.parseObject(arg0.toString());
		// When the reply does not parse to a JSONObject, the raw text is shown as the toast.
		if (json == null) {
			ToastUtils.showToast(activity, arg0.toString(), Toast.LENGTH_SHORT);
		} else {
			if (activity.activity.checkResponse(json)) {
				ToastUtils.showToast(activity, json.getString("Content"), Toast.LENGTH_SHORT);
			}
		}
		// The dialog is dismissed last here, after any toast, not first as in the other callbacks.
		activity.activity.dismissDialog();
	}
}
