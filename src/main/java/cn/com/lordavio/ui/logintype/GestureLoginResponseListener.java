/*
 * Handles the server's answer to a gesture login. Failure, or a response rejected by
 * checkResponse, shows the ERROR prompt; a body containing validation.wrong.tu.pwd.is.max shows
 * the first jsonError message with FingerPrintLoginCallback as its action; Holdstate "1" forwards
 * to ForseModifyClientInfoActivity; any other accepted response stores the session and refreshes
 * the screen.
 */
package cn.com.lordavio.ui.logintype;

import android.util.Log;

import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.parser.AccountParser;
import cn.com.braretro.util.Constant;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.view.lockpattern.LockPatternView.DisplayMode;
import cn.com.lordavio.ui.ForseModifyClientInfoActivity;
import cn.com.lordavio.ui.MainActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class GestureLoginResponseListener implements ResultCallback {
	final GestureLoginActivity activity;

	GestureLoginResponseListener(GestureLoginActivity act) {
		this.activity = act;
	}

	@Override
	public void onFailure(Object response) {
		this.activity.activity.dismissDialog();
		this.activity.lockPatternView.setPattern(DisplayMode.DEFAULT);
		this.activity.updateStatus(PatternStatus.ERROR, null);
	}

	@Override
	public void onSuccess(Object response) {
		Log.i("qrcode", "手势登录 : " + response.toString());
		JSONObject root = JSON.parseObject(response.toString());
		// Checked on the raw text before checkResponse, so this marker takes precedence even in a
		// response checkResponse would reject; jsonError must then hold at least one entry.
		if (response.toString().contains(
				"validation.wrong.tu.pwd.is.max")) {
			this.activity.activity.dismissDialog();
			JSONObject message = root.getJSONArray("jsonError").getJSONObject(
					0);
			String msg = message.getString("_exceptionMessage");
			DialogUtils.showNoticeDialog(this.activity.activity, msg,
					new FingerPrintLoginCallback(this));
		} else {
			if (!this.activity.activity.checkResponse(root)) {
				this.activity.activity.dismissDialog();
				this.activity.lockPatternView.setPattern(DisplayMode.DEFAULT);
				this.activity.updateStatus(PatternStatus.ERROR,
						null);
				return;
			}
			// Holdstate "1" returns before session info, flags or loginPending are touched.
			if ("1".equals(root.getString("Holdstate"))) {
				this.activity.activity.dismissDialog();
				this.activity.startForwardIntent(ForseModifyClientInfoActivity.class);
				this.activity.finish();
				return;
			}
			// Success path: loginPending is cleared, the parsed account becomes the session and
			// constant is marked ready before the flags are copied and refreshUi runs.
			MainActivity.loginPending = false;
			RecordInfo info = new AccountParser().parseAccount(root);
			this.activity.activity.constant.setSessionInfo(info);
			this.activity.activity.constant.setReady(true);
			Constant.fingerPwdFlag = root.getString("FingerPwdFlag");
			Constant.gesturePwdFlag = root.getString("PwdFlag");
			this.activity.activity.preferences.putString("fingerFlag", root.getString("FingerPwdFlag"));
			this.activity.activity.preferences.putString("gestureFlag", root.getString("PwdFlag"));
			this.activity.refreshUi();
		}
	}
}
