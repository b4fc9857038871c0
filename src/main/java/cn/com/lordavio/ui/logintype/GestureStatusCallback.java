package cn.com.lordavio.ui.logintype;

import android.util.Log;

import cn.com.braretro.util.Constant;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * Handles the gesture status query. It copies the server flags into Constant and preferences,
 * then redraws the icon.
 */
class GestureStatusCallback implements ResultCallback
{
	final GestureInstallActivity activity;

	GestureStatusCallback(GestureInstallActivity gestureInstallActivity)
	{
		activity = gestureInstallActivity;
	}

	@Override
	public void onFailure(Object obj)
	{
		// A failed query leaves the cached flags as they were.
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object obj)
	{
		Log.i("qrcode", (new StringBuilder("\u624B\u52BF\u5BC6\u7801\u72B6\u6001\u67E5\u8BE2\uFF1A")).append(obj.toString()).toString());
		activity.activity.dismissDialog();
		JSONObject jsonObject = JSON.parseObject(obj.toString());
		if (activity.activity.checkResponse(jsonObject))
		{
			// FingerPwdFlag feeds fingerPwdFlag and fingerFlag, and PwdFlag feeds gesturePwdFlag and
			// gestureFlag. A missing key stores null.
			Constant.fingerPwdFlag = jsonObject.getString("FingerPwdFlag");
			Constant.gesturePwdFlag = jsonObject.getString("PwdFlag");
			activity.activity.preferences.putString("fingerFlag", jsonObject.getString("FingerPwdFlag"));
			activity.activity.preferences.putString("gestureFlag", jsonObject.getString("PwdFlag"));
			activity.updateIcon();
		}
	}
}
