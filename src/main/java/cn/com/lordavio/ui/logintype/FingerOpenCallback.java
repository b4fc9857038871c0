/*
 * Handles the server reply to the request that turns on the fingerprint password for
 * LoginCheckActivity. Success and failure both dismiss the progress dialog first. If checkResponse
 * accepts the reply, it marks fingerprint as on ("F") in both preferences and Constant. It then
 * shows a notice whose confirm closes the activity.
 */
package cn.com.lordavio.ui.logintype;

import android.util.Log;

import cn.com.braretro.util.Constant;
import cn.com.braretro.util.DialogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class FingerOpenCallback
	implements ResultCallback
{
	final LoginCheckActivity activity;

	FingerOpenCallback(LoginCheckActivity loginCheckActivity)
	{
		activity = loginCheckActivity;
	}

	@Override
	public void onFailure(Object obj)
	{
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object obj)
	{
		Log.i("qrcode", (new StringBuilder("\u6307\u7EB9\u5F00\u542F\u4FE1\u606F\uFF1A")).append(obj.toString()).toString());
		activity.activity.dismissDialog();
		JSONObject jsonObject = JSON.parseObject(obj.toString());
		// If checkResponse rejects the reply, both flags stay as they were and no notice is shown.
		if (activity.activity.checkResponse(jsonObject))
		{
			// fingerFlag and fingerPwdFlag are kept in step; FingerPrintInstallClickListener reads
			// fingerPwdFlag "F" as on.
			activity.activity.preferences.putString("fingerFlag", "F");
			Constant.fingerPwdFlag = "F";
			DialogUtils.showNoticeDialog(activity.activity, "\u6307\u7EB9\u5BC6\u7801\u5DF2\u5F00\u542F", new FingerOpenDialogCallback(this));
		}
	}
}
