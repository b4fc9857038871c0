/*
 * Handles the reply to a token request from ForseModifyInfoConfirmActivity. The progress dialog
 * closes on both outcomes, and a reply that passes the activity's own checkResponse has its
 * _tokenName value stored in activity.tokenName.
 */
package cn.com.lordavio.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class ForseModifyTokenCallback implements ResultCallback {
	final ForseModifyInfoConfirmActivity activity;
	ForseModifyTokenCallback(ForseModifyInfoConfirmActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onFailure(Object o) {
		this.activity.activity.dismissDialog();
	}
	@Override
	public void onSuccess(Object o) {
		this.activity.activity.dismissDialog();
		JSONObject result = JSON.parseObject(o.toString());
		boolean ok = this.activity.checkResponse(result);
		if (ok) {
			// A reply that fails the check leaves the previous tokenName unchanged.
			this.activity.tokenName = result.getString("_tokenName");
		}
	}

}
