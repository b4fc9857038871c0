/*
 * Handles the confirm request from submitNewPattern: a response that passes checkResponse triggers
 * submitPatternSet with the same digit string, while failure or rejection dismisses the dialog and
 * shows ERROR.
 */
package cn.com.lordavio.ui.logintype;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class GestureSetResponseListener implements ResultCallback {

	/**
	 * The plain digit string, kept only to be passed on to submitPatternSet.
	 */
	private final String pattern;
	final GestureSetActivity activity;

	GestureSetResponseListener(GestureSetActivity activity, String pattern) {
		this.activity = activity;
		this.pattern = pattern;
	}

	@Override
	public void onFailure(Object response) {
		this.activity.activity.dismissDialog();
		this.activity.updateStatus(GestureSetStatus.ERROR, null);
	}

	@Override
	public void onSuccess(Object response) {
		Log.i("qrcode", "手势设置1 ：" + response.toString());
		JSONObject root = JSON.parseObject(response.toString());
		if (this.activity.activity.checkResponse(root))
			this.activity.submitPatternSet(this.pattern);
		else {
			this.activity.activity.dismissDialog();
			this.activity.updateStatus(GestureSetStatus.ERROR, null);
		}
	}
}
