/*
 * Handles the purchase pre-check response: an accepted response is parsed into a
 * CrowdFinancialInfo and given the payer account, the amount and the per-transaction limits from
 * the enter activity's product info. It then opens CrowdFund_ConfirmActivity for a result, also
 * passing the entered amount and the balance.
 */
package cn.com.lordavio.ui.crowdfund;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.entity.CrowdFinancialInfo;
import cn.com.braretro.parser.CrowdFinancialParser;
import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 交易资格预检的交易的响应事件侦听器<br>
 *
 * @see CrowdFund_EnterActivity
 */
class CrowdFundEnterSubmitResponseListener implements com.melvitix.http.client.ResultCallback {

	final CrowdFund_EnterActivity activity;

	CrowdFundEnterSubmitResponseListener(CrowdFund_EnterActivity activity) {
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
			
			CrowdFinancialInfo info = new CrowdFinancialParser().parseCrowdFinancialInfo(jResp);

			// PayerAcNo and Amount are set from the response on top of what the parser filled in.
			info.setPayerAcNo(jResp.getString("PayerAcNo"));
			
			info.setAmount(jResp.getString("Amount"));
			
			// 单笔最大投资金额
			info.setPerSigMaxBuyAmt(this.activity.financialInfo.getPerSigMaxBuyAmt());
			// 单笔最小投资金额
			info.setPerSigMinBuyAmt(this.activity.financialInfo.getPerSigMinBuyAmt());
			
			// The minimum and maximum limits come from the enter screen's financialInfo, not the
			// response, so the confirm screen receives the same bounds this screen holds.
			Intent intent = new Intent(this.activity, CrowdFund_ConfirmActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("Info", info);
			
			// 投资金额
			intent.putExtra("MaxMoney", this.activity.maxMoneyView.getText().toString());
			// 可用余额
			intent.putExtra("Availbal", this.activity.availBalance);
			
			// Extras sent: MaxMoney is the current text of maxMoneyView, Availbal is the
			// unformatted balance string, and the info sits under Info inside the bundle extra.
			intent.putExtra("bundle", bundle);
			this.activity.startActivityForResult(intent, 101);
			ActivityTransitionUtils.applyTransition(this.activity, 0, 0);
		}
	}
}
