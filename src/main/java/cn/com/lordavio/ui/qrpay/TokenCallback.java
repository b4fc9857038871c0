/*
 * Receives the token reply requested by QrPayHelper.requestToken. The progress dialog is dismissed
 * first. If checkResponse accepts the reply, its _tokenName value is saved in the shared
 * QrCodeBean. Failures change nothing.
 */
package cn.com.lordavio.ui.qrpay;

import cn.com.lordavio.ui.base.BaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class TokenCallback implements ResultCallback {

	private final BaseActivity baseActivity;

    TokenCallback(BaseActivity activity){
		baseActivity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		baseActivity.dismissDialog();
		JSONObject responseBody = JSON.parseObject(result.toString());

		if (baseActivity.checkResponse(responseBody)) {
			QrCodeBean.getInstance().str_tokenName = responseBody.getString("_tokenName");
		}
	}

	@Override
	public void onFailure(Object result) {
	}
}
