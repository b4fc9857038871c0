/*
 * Receives the signed amount, UpExistAmount, for the deposit entry screen.
 */
package cn.com.lordavio.ui.saveing;

import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class BalanceInfoCallback implements ResultCallback {
	final SaveTransIn_EnterActivity activity;

	BalanceInfoCallback(final SaveTransIn_EnterActivity saveTransIn_EnterActivity) {
		activity = saveTransIn_EnterActivity;
	}

	@Override
	public void onFailure(Object arg0) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object arg0) {
		activity.activity.dismissDialog();
		JSONObject json = JSON.parseObject(arg0.toString());
		if (activity.activity.checkResponse(json)) {
			// The raw value is kept for submitDeposit, which sends it as UpExistAmount.
			// TransInEnterCallback also forwards it as StartAmt.
			activity.upExistAmount = json.getString("UpExistAmount");
			// Only the text view gets the two-decimal, currency-formatted form.
			activity.upExistAmountView.setText(StringFormatUtils
					.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(activity.upExistAmount)));
		}
	}
}
