/*
 * Handles the agreement details response: the dialog is dismissed, the body is parsed as JSON, and
 * only when checkResponseDialog accepts it is the file info parsed into the agreement's
 * financialInfo.
 */
package cn.com.lordavio.ui.crowdfund;

import cn.com.braretro.parser.FinancialInfoParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 产品协议响应事件侦听器<br>
 * 
 * @see CrowdFund_ProductAgreement
 */
class CrowdFundAgreementProductResponseListener implements com.melvitix.http.client.ResultCallback {

	final CrowdFund_ProductAgreement agreement;

	CrowdFundAgreementProductResponseListener(CrowdFund_ProductAgreement agreement) {
		this.agreement = agreement;
	}

	@Override
	public void onFailure(Object t) {
		this.agreement.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object obj) {
		this.agreement.activity.dismissDialog();

		JSONObject jResp = JSON.parseObject(obj.toString());

		if (this.agreement.activity.checkResponseDialog(jResp)) {
			this.agreement.financialInfo = new FinancialInfoParser().parseAgreementFileInfo(jResp);

			// Runs after financialInfo is assigned, so the new file info is in place when the
			// image fetch begins.
			this.agreement.toGetImg();
		}
	}
}
