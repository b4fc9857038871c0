/*
 * Stores the form token for the enter screen. After closing the dialog it parses the reply as
 * JSON, and if checkResponse accepts it, copies _tokenName into tokenName. A rejected reply leaves
 * the previous token in place.
 */
package cn.com.lordavio.ui.register;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class EnterTokenCallback implements com.melvitix.http.client.ResultCallback {

	final AutoRegister_EnterActivity activity;

	EnterTokenCallback(AutoRegister_EnterActivity activity) {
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
		if (activity.checkResponse(jo)) {
			activity.tokenName = jo.getString("_tokenName");
		}
	}

}
