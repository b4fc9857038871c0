/*
 * Handles the reply to the confirm request of ForseModifyInfoConfirmActivity. Both outcomes close
 * the progress dialog. A reply that passes checkResponse leads to openSettingSuccess, and one that
 * fails it calls requestToken for a new token.
 */
package cn.com.lordavio.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class ForseModifyConfirmCallback implements ResultCallback {
	final ForseModifyInfoConfirmActivity activity;
	ForseModifyConfirmCallback(ForseModifyInfoConfirmActivity activity) {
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
		boolean ok = this.activity.activity.checkResponse(result);
		if (ok) {
			this.activity.openSettingSuccess();
		} else {
			this.activity.requestToken();
		}
	}
}
