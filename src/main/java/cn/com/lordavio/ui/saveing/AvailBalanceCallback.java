/*
 * Receives the electronic account's available balance for the deposit entry screen.
 */
package cn.com.lordavio.ui.saveing;

import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 显示可用余额
 */
class AvailBalanceCallback implements ResultCallback {
	final SaveTransIn_EnterActivity activity;

	AvailBalanceCallback(final SaveTransIn_EnterActivity saveTransIn_EnterActivity) {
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
			// The raw string is kept for later use. validateAmount compares the entered amount
			// against it, and submitDeposit sends it as AvailBalance.
			activity.availBalance = json.getString("AvailbalAll");
			// Only the displayed text is formatted, to two decimals with a currency prefix. The
			// stored value stays as the server sent it.
			activity.availBalanceView.setText(StringFormatUtils
					.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(activity.availBalance)));
		}
	}
}
