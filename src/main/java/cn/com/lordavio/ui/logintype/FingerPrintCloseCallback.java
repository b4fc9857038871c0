/*
 * Handles the server reply to the request that turns off the fingerprint password from
 * FingerPrintInstallActivity. Success and failure both dismiss the progress dialog. If the reply
 * is accepted, it stores "P" in preferences and Constant and switches the icon to its off image.
 * It then shows a notice whose buttons do nothing.
 */
package cn.com.lordavio.ui.logintype;

import android.util.Log;

import cn.com.braretro.util.Constant;
import cn.com.braretro.util.DialogUtils;
import cn.com.lordavio.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class FingerPrintCloseCallback
	implements ResultCallback
{
	final FingerPrintInstallActivity activity;

	FingerPrintCloseCallback(FingerPrintInstallActivity fingerPrintInstallActivity)
	{
		activity = fingerPrintInstallActivity;
	}

	@Override
	public void onFailure(Object obj)
	{
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object obj)
	{
		Log.i("qrcode", (new StringBuilder("\u6307\u7EB9\u5173\u95ED\u6D88\u606F\uFF1A")).append(obj.toString()).toString());
		activity.activity.dismissDialog();
		JSONObject jsonObject = JSON.parseObject(obj.toString());
		if (activity.activity.checkResponse(jsonObject))
		{
			// Both the stored flag and fingerPwdFlag become "P", so the next click on the switch
			// starts enabling again.
			activity.activity.preferences.putString("fingerFlag", "P");
			Constant.fingerPwdFlag = "P";
			// The icon changes only after both flags are set, so the switch matches the stored
			// state. A rejected reply leaves the icon and the flags unchanged.
			activity.fingerprintIcon.setImageResource(R.drawable.qr_switch_off);
			DialogUtils.showNoticeDialog(activity.activity, "\u6307\u7EB9\u5BC6\u7801\u767B\u5F55\u5DF2\u5173\u95ED", new FingerPrintCloseDialogCallback(this));
		}
	}
}
