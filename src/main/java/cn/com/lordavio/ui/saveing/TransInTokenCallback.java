/*
 * Stores the token name from a token request on the confirm activity.
 */
package cn.com.lordavio.ui.saveing;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class TransInTokenCallback implements ResultCallback {
	final SaveTransIn_ConfirmActivity activity;

	TransInTokenCallback(final SaveTransIn_ConfirmActivity saveTransIn_ConfirmActivity) {
		activity = saveTransIn_ConfirmActivity;
	}

	@Override
	public void onFailure(Object arg0) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object arg0) {
		activity.activity.dismissDialog();
		JSONObject json = JSON.parseObject(arg0.toString());
		// The reply is checked through the confirm activity's own checkResponse. tokenName is left
		// unchanged when that check fails or the request fails.
		if (activity.checkResponse(json)) {
			activity.tokenName = json.getString("_tokenName");
		}
	}
}
