/*
 * Click handler that asks the detail activity to open CrowdFundRuleActivity through
 * startForwardIntent, the same route the introduction button uses.
 */
package cn.com.lordavio.ui.crowdfund;

import android.view.View;

/**
 * [众筹规则] 按钮的事件监听器<br>
 * 
 */
class CrowdFundDetailRuleClickListener implements View.OnClickListener {

	final CrowdFund_QryDetailActivity activity;

	CrowdFundDetailRuleClickListener(CrowdFund_QryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.startForwardIntent(CrowdFundRuleActivity.class);
	}
}
