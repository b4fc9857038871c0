/*
 * Handles the reply to the entry screen's balance request and closes the progress dialog on either
 * outcome. An accepted reply stores the "Availbal" string in the activity's balance field. The
 * same value is shown in prdTypeView, formatted to two decimals with a currency sign.
 */
package cn.com.lordavio.ui.financial.buy;

import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class BalanceCallback implements ResultCallback {
	final FinancialBuyEnterActivity activity;

	BalanceCallback(FinancialBuyEnterActivity f) {
		activity = f;
	}

	@Override
	public void onFailure(Object data) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object data) {
		activity.activity.dismissDialog();
		JSONObject json = JSON.parseObject(data.toString());
		if (activity.activity.checkResponse(json)) {
			activity.balance = json.getString("Availbal");
			activity.prdTypeView.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(activity.balance)));
		}
	}
}
