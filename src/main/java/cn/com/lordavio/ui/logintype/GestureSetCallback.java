/*
 * Handles the server reply after GestureSetActivity submits a gesture password. A failure or a
 * rejected reply dismisses the progress dialog and sets the status to ERROR. An accepted reply
 * whose PwdFlag is "T" stores gestureFlag "T" and finishes with close tag 3.
 */
package cn.com.lordavio.ui.logintype;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class GestureSetCallback implements ResultCallback
{
	final GestureSetActivity activity;

	GestureSetCallback(GestureSetActivity gestureSetActivity)
	{
		activity = gestureSetActivity;
	}

	@Override
	public void onFailure(Object obj)
	{
		activity.activity.dismissDialog();
		activity.updateStatus(GestureSetStatus.ERROR, null);
	}

	@Override
	public void onSuccess(Object obj)
	{
		Log.i("qrcode", (new StringBuilder("\u624B\u52BF\u8BBE\u7F6E2 \uFF1A")).append(obj.toString()).toString());
		activity.activity.dismissDialog();
		JSONObject jsonObject = JSON.parseObject(obj.toString());
		if (activity.activity.checkResponse(jsonObject))
		{
			// An accepted reply with any other PwdFlag changes nothing and leaves the screen open.
			if ("T".equals(jsonObject.getString("PwdFlag")))
			{
				activity.activity.preferences.putString("gestureFlag", "T");
				activity.finishWithCloseTag(3);
			}
		} else
		{
			activity.updateStatus(GestureSetStatus.ERROR, null);
		}
	}
}
