/*
 * Handles the reply to the fingerprint login request. Either way the loading dialog is dismissed
 * first. A reply that passes checkResponse becomes the session: the parsed account is stored, the
 * app is marked ready, the fingerprint and gesture flags are saved, and the screen is refreshed. A
 * failed request only closes the dialog.
 */
package cn.com.lordavio.ui.logintype;

import android.util.Log;

import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.parser.AccountParser;
import cn.com.braretro.util.Constant;
import cn.com.lordavio.ui.MainActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class FingerPrintLoginCallback2
	implements ResultCallback
{

	final FingerPrintLoginActivity activity;

	FingerPrintLoginCallback2(FingerPrintLoginActivity fingerPrintLoginActivity)
	{
		activity = fingerPrintLoginActivity;
	}

	@Override
	public void onFailure(Object obj)
	{
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object obj)
	{
		activity.activity.dismissDialog();
		Log.i("qrcode", (new StringBuilder("\u6307\u7EB9\u767B\u5F55\u4FE1\u606F\uFF1A")).append(obj.toString()).toString());
		JSONObject jsonObject = JSON.parseObject(obj.toString());
		// A rejected reply stops here, leaving the session and flags unchanged.
		if (activity.activity.checkResponse(jsonObject))
		{
			// Cleared only on success; the tab shortcut in MainTabClickListener2 sets it to true
			// when handing over to the password form.
			MainActivity.loginPending = false;
			RecordInfo recordInfo = (new AccountParser()).parseAccount(jsonObject);
			activity.activity.constant.setSessionInfo(recordInfo);
			activity.activity.constant.setReady(true);
			// Same mapping as GestureStatusCallback. FingerPwdFlag feeds fingerPwdFlag and fingerFlag,
			// and PwdFlag feeds gesturePwdFlag and gestureFlag. A missing key stores null.
			Constant.fingerPwdFlag = jsonObject.getString("FingerPwdFlag");
			Constant.gesturePwdFlag = jsonObject.getString("PwdFlag");
			activity.activity.preferences.putString("fingerFlag", jsonObject.getString("FingerPwdFlag"));
			activity.activity.preferences.putString("gestureFlag", jsonObject.getString("PwdFlag"));
			activity.refreshUi();
		}
	}
}
