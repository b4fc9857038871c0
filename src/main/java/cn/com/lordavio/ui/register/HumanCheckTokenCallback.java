/*
 * Stores the form token for the human-check screen. Once the dialog is closed, a reply that
 * checkResponse accepts supplies _tokenName, which replaces tokenName; otherwise the old value
 * remains.
 */
package cn.com.lordavio.ui.register;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class HumanCheckTokenCallback implements com.melvitix.http.client.ResultCallback {

	final AutoRegister_HumanCheckActivity activity;

	HumanCheckTokenCallback(AutoRegister_HumanCheckActivity activity) {
		this.activity = activity;
	}

	/** 请求失败 */
	@Override
	public void onFailure(Object failureInfo) {
		activity.activity.dismissDialog();
	}

	/** 请求成功 */
	@Override
	public void onSuccess(Object successInfo) {
		activity.activity.dismissDialog();
		JSONObject jo = JSON.parseObject(successInfo.toString());
		if(activity.checkResponse(jo))
		{
			activity.tokenName = jo.getString("_tokenName");
		}
	}
}
