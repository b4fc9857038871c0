/*
 * Click handler that asks the detail activity to open CrowdFundIntroduceActivity through its
 * startForwardIntent helper.
 */
package cn.com.lordavio.ui.crowdfund;

import android.view.View;

/**
 * [众筹简介] 按钮的事件监听器<br>
 * 
 */
class CrowdFundDetailIntroduceClickListener implements View.OnClickListener {

	final CrowdFund_QryDetailActivity activity;

	CrowdFundDetailIntroduceClickListener(CrowdFund_QryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.startForwardIntent(CrowdFundIntroduceActivity.class);
	}
}
