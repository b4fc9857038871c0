/*
 * Handles the server reply to the login password check in LoginCheckActivity. If the reply is
 * accepted, it starts the setup chosen by the activity's tag extra. Success and failure both
 * dismiss the progress dialog. A rejected reply or an unknown tag does nothing more.
 */
package cn.com.lordavio.ui.logintype;

import android.content.Intent;
import android.util.Log;

import cn.com.braretro.util.DialogUtils;
import cn.com.lordavio.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class LoginCheckCallback
	implements ResultCallback
{

	final LoginCheckActivity activity;

	LoginCheckCallback(LoginCheckActivity loginCheckActivity)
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
		Log.i("qrcode", (new StringBuilder("\u767B\u5F55\u5BC6\u7801\u6821\u9A8C\u4FE1\u606F \uFF1A ")).append(obj.toString()).toString());
		activity.activity.dismissDialog();
		JSONObject jsonObject = JSON.parseObject(obj.toString());
		// tag "1": gesture password setup, tag "2": fingerprint password setup
		if (activity.activity.checkResponse(jsonObject))
			if ("1".equals(activity.extras.getString("tag")))
			{
				// Started for a result so that GestureSetResultListener can finish this activity
				// when gesture setup returns close tag 3. The setType extra is passed on
				// unchanged.
				Intent intent = new Intent(activity, GestureSetActivity.class);
				intent.putExtra("setType", activity.extras.getString("setType"));
				activity.activity.startAcForResult(intent, new GestureSetResultListener(this));
			} else
			if ("2".equals(activity.extras.getString("tag")))
			{
				// If fingerprint is not available, a notice is shown instead of the guide; its
				// buttons do nothing, so the user stays on this screen.
				if (FingerPrintHelper.getInstance(activity).isAvailable())
				{
					activity.showFingerprintGuide();
				} else
				{
					DialogUtils.showNoticeDialog(activity.activity, activity.getResources().getString(R.string.fingerprint_not_available), new LoginCheckDialogCallback(this));
				}
			}
	}
}
