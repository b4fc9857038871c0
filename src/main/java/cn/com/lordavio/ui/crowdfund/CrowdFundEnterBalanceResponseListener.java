/*
 * Handles the demand balance query: after the dialog is dismissed, an accepted response's Availbal
 * value is stored on the enter activity and shown as a two-decimal amount with currency.
 */
package cn.com.lordavio.ui.crowdfund;

import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 活期余额查询的交易的响应事件侦听器<br>
 *
 * @see CrowdFund_EnterActivity
 */
class CrowdFundEnterBalanceResponseListener implements com.melvitix.http.client.ResultCallback {

	final CrowdFund_EnterActivity activity;

	CrowdFundEnterBalanceResponseListener(CrowdFund_EnterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object t) {
		this.activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object obj) {
		this.activity.activity.dismissDialog();
		JSONObject jResp = JSON.parseObject(obj.toString());

		if (this.activity.activity.checkResponse(jResp)) {
			
			// The raw string is kept, not the formatted text, and
			// CrowdFundEnterSubmitResponseListener later passes it on as the Availbal extra.
			this.activity.availBalance = jResp.getString("Availbal");

			// 显示可用余额
			this.activity.balanceView.setText(StringFormatUtils
					.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(this.activity.availBalance)));
		}
	}
}
