/*
 * Click handler whose only action is to call requestBuySign on the detail activity; its comment
 * labels it the buy-now button.
 */
package cn.com.lordavio.ui.crowdfund;

import android.view.View;

/**
 * [立即购买] 按钮的事件监听器<br>
 * 
 */
class CrowdFundDetailRefreshClickListener implements View.OnClickListener {

	final CrowdFund_QryDetailActivity activity;

	CrowdFundDetailRefreshClickListener(CrowdFund_QryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		this.activity.requestBuySign();
	}
}
