/*
 * Shows the server's message for a confirmation request as a toast: if the reply text parses to
 * null the raw text is shown, and if it parses and passes checkResponse its Content field is
 * shown.
 */
package cn.com.lordavio.ui.saveing;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class FetchErrorCallback implements ResultCallback {
	final SaveFetch_ConfirmActivity activity;

	FetchErrorCallback(SaveFetch_ConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object exception) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object response) {
		JSONObject jsonObject = JSON.parseObject(response.toString());

		if (jsonObject == null) {
			ToastUtils.showToast(activity, response.toString(),
					Toast.LENGTH_SHORT);
		} else {
			if (activity.activity.checkResponse(jsonObject)) {
				ToastUtils.showToast(activity,
						jsonObject.getString("Content"), Toast.LENGTH_SHORT);
			}
		}

		// Unlike the other callbacks, the dialog is closed only after the toast is queued.
		activity.activity.dismissDialog();
	}

}
