package cn.com.lordavio.ui.financial.buy;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class TokenCallback implements ResultCallback {
	final FinancialBuyConfirmActivity activity;

	TokenCallback(FinancialBuyConfirmActivity f) {
		activity = f;
	}

	@Override
	public void onFailure(Object data) {
		activity.activity.dismissDialog();
	}

	/**
	 * tokenName is stored and the dialog dismissed only when checkResponse accepts the reply.
	 */
	@Override
	public void onSuccess(Object data) {
		JSONObject json = JSON.parseObject(data.toString());
		if (activity.checkResponse(json)) {
			activity.tokenName = json.getString("_tokenName");
			activity.activity.dismissDialog();
		}
	}
}
