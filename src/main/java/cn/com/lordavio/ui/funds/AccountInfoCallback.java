/*
 * Handles the reply to queryAccountInfo. The progress dialog closes on success or failure, and an
 * accepted reply stores the available balance on the entry screen and shows it formatted.
 */
package cn.com.lordavio.ui.funds;

import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class AccountInfoCallback implements ResultCallback {
	
	final FundsTransOut_EnterActivity activity;
	
	AccountInfoCallback (FundsTransOut_EnterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object result) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object result) {
		activity.activity.dismissDialog();
		JSONObject jsonObject = JSON.parseObject(result.toString());
		if (activity.activity.checkResponse(jsonObject)) {
			// Kept as the raw string so that inputChecked can parse it and compare it with the
			// entered amount.
			activity.balance=jsonObject.getString("MediavailbalAll");
			activity.balanceView.setText(StringFormatUtils.formatMoneyWithCurrency(
					FormatUtils.formatTwoDecimals(activity.balance)));
		}
	}

}
