/*
 * Receives the token request's response and stores its _tokenName field on the confirm activity's
 * tokenName.
 */
package cn.com.lordavio.ui.crowdfund;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 获取token的交易的响应事件侦听器<br>
 *
 * @see CrowdFund_ConfirmActivity
 */
class CrowdFundConfirmTokenResponseListener implements com.melvitix.http.client.ResultCallback {

	final CrowdFund_ConfirmActivity activity;

	CrowdFundConfirmTokenResponseListener(CrowdFund_ConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object t) {
		this.activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object obj) {
		JSONObject result = JSON.parseObject(obj.toString());

		
		// This check uses the confirm activity's own checkResponse, not the inner activity's, and
		// the dialog is dismissed only after it passes and the token is stored.
		if (this.activity.checkResponse(result)) {
			
			this.activity.tokenName = result.getString("_tokenName");
			
			this.activity.activity.dismissDialog();
		}
	}
}
