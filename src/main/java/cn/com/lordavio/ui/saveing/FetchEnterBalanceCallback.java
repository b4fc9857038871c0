/*
 * Fills the withdrawal entry screen from the balance reply: when the response passes
 * checkResponse, the raw AcctBal string is kept in pendingValue and shown rounded to two decimals
 * with the currency mark, and SignAcNo is shown as the account name.
 */
package cn.com.lordavio.ui.saveing;

import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class FetchEnterBalanceCallback implements ResultCallback {
	final SaveFetch_EnterActivity activity;

	FetchEnterBalanceCallback(SaveFetch_EnterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object exception) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object response) {
		activity.activity.dismissDialog();

		JSONObject jsonObject = JSON.parseObject(response.toString());

		if (activity.activity.checkResponse(jsonObject)) {
			// pendingValue keeps the unformatted text; only the view gets the formatted form.
			activity.pendingValue = jsonObject.getString("AcctBal");
			activity.balanceView.setText(StringFormatUtils
					.formatMoneyWithCurrency(FormatUtils
							.formatTwoDecimals(activity.pendingValue)));

			activity.accountNameView
					.setText(jsonObject.getString("SignAcNo"));
		}

	}

}
