/*
 * Stores a fresh token on the confirmation activity: after closing the dialog, a response that
 * passes the activity's own checkResponse has its _tokenName value saved in tokenName.
 */
package cn.com.lordavio.ui.saveing;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class FetchTokenCallback implements ResultCallback {
	final SaveFetch_ConfirmActivity activity;

	FetchTokenCallback(SaveFetch_ConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object exception) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object response) {
		activity.activity.dismissDialog();

		JSONObject jsonObject = JSON.parseObject(response.toString());

		// This check goes through the activity itself, not through its activity field.
		if (activity.checkResponse(jsonObject)) {
			activity.tokenName = jsonObject.getString("_tokenName");
		}
	}

}
