/*
 * Handles the share address response: a share URL is built from the returned Address plus query
 * parameters taken from the finish activity's financialInfo, and a ShareDialog is opened with it.
 */
package cn.com.lordavio.ui.crowdfund;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.dialog.ShareDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 分享地址查询的响应事件侦听器<br>
 * 
 * @see CrowdFund_FinishActivity
 */
class CrowdFundFinishAgreementResponseListener implements com.melvitix.http.client.ResultCallback {

	final CrowdFund_FinishActivity activity;

	CrowdFundFinishAgreementResponseListener(CrowdFund_FinishActivity activity) {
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
			this.activity.activity.dismissDialog();
			
			String address = jResp.getString("Address");
			// Term is getPrdDay followed directly by getPrdName with nothing between, so 30 and a
			// name X give Term=30X; every value is appended exactly as the getters return it.
			String url = address + "&FinanceCode=" + this.activity.financialInfo.getCrowdFundCode()
					+ "&Rate=" + this.activity.financialInfo.getIncome()
					+ "&Term=" + this.activity.financialInfo.getPrdDay() + "" + this.activity.financialInfo.getPrdName()
					+ "&Amount=" + this.activity.financialInfo.getAllAmount();
			
			String title = this.activity.getString(R.string.share_content_other_friend_title);
			new ShareDialog(this.activity.context, title, "", url, null).show();
		}
	}
}
