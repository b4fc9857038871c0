/*
 * Shows the reply to the SMS code request as a toast. If the reply does not parse to a JSON
 * object, the raw text is shown. Otherwise the "Content" field is shown, but only when
 * checkResponse accepts the reply.
 */
package cn.com.lordavio.ui.financial.buy;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class MessageCallback implements ResultCallback {
	final FinancialBuyConfirmActivity activity;

	MessageCallback(FinancialBuyConfirmActivity f) {
		activity = f;
	}

	@Override
	public void onFailure(Object data) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object data) {
		JSONObject json = JSON.parseObject(data.toString());

		if (json == null) {
			ToastUtils.showToast(activity, data.toString(), Toast.LENGTH_SHORT);
		} else {
			if (activity.activity.checkResponse(json)) {
				ToastUtils.showToast(activity, json.getString("Content"),
						Toast.LENGTH_SHORT);
			}
		}

		// The dialog is closed after any toast, on each path that returns normally.
		activity.activity.dismissDialog();
	}
}
