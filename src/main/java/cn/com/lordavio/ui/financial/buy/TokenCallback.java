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
	 * The dialog is dismissed first; tokenName is stored only when checkResponse accepts the reply.
	 */
	@Override
	public void onSuccess(Object data) {
		activity.activity.dismissDialog();
		JSONObject json = JSON.parseObject(data.toString());
		if (activity.checkResponse(json)) {
			activity.tokenName = json.getString("_tokenName");
		}
	}
}
