/*
 * Runs when the redemption confirmation is accepted. It shows the loading dialog, gathers product,
 * amount, password, SMS code and token from the screen, and posts them, handing the reply to
 * RedeemSubmitResponseHandler.
 */
package cn.com.lordavio.ui.baobaofund;

import java.util.HashMap;
import java.util.Map;

import cn.com.braretro.util.DialogActionCallback;

class RedeemSubmitCallback implements DialogActionCallback {
	final FundRedeemPreActivity activity;

	RedeemSubmitCallback(FundRedeemPreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		// The dialog is shown first so that every reply path has an open dialog to dismiss,
		// including requestPost's offline onFailure.
		activity.activity.showDialog();

		Map<String, String> map = new HashMap<String, String>();
		map.put("ProdCode", activity.fundInfo.getProdCode());
		map.put("Applicationvol", activity.amountEdit.getText().toString()
				.trim());
		map.put("TaNo", activity.fundInfo.getTaNo());
		// The password value comes from passing the server time, as a string, to the password
		// field.
		map.put("TrsPassword", activity.passwordEdit.getValue(""
				+ activity.activity.constant.getServerTime()));
		map.put("_pTokenName", activity.smsCodeEdit.getText().toString());
		map.put("_tokenName", activity.tokenName);

		String url = "https://mobile.example/portal/FundRedeem.do";

		activity.activity.requestPost(url, map,
				new RedeemSubmitResponseHandler(this));
	}

	@Override
	public void onCancel() {
	}
}
