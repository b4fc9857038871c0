/*
 * Share button handler; all of the work is done by showShare on the finish activity.
 */
package cn.com.lordavio.ui.crowdfund;

import android.view.View;

/**
 * [分享] 按钮的事件监听器<br>
 * 
 */
class CrowdFundFinishShareClickListener implements View.OnClickListener {

	final CrowdFund_FinishActivity activity;

	CrowdFundFinishShareClickListener(CrowdFund_FinishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		this.activity.showShare();
	}
}
