/*
 * Stores the _tokenName from a token reply that passes checkResponse on the pre-redeem screen,
 * where RedeemSubmitCallback sends it with the next redemption.
 */
package cn.com.lordavio.ui.baobaofund;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class RedeemTokenResponseHandler implements ResultCallback {
	final FundRedeemPreActivity activity;

	RedeemTokenResponseHandler(FundRedeemPreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object errorMsg) {
		this.activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object respObj) {
		try {
			JSONObject respJson = JSON.parseObject(respObj.toString());
			boolean isSuccess = this.activity.checkResponse(respJson);
			// The dialog is dismissed whether or not checkResponse passes.
			if (isSuccess) {
				this.activity.tokenName = respJson.getString("_tokenName");
			}
		} finally {
			// Because this runs from finally, the dialog also closes when parsing throws on a
			// reply that is not JSON.
			this.activity.activity.dismissDialog();
		}
	}
}
