/*
 * Sets result code 100 and then finishes, so the screen that started this one for a result
 * receives 100.
 */
package cn.com.lordavio.ui.crowdfund;

import android.view.View;

/**
 * 结束页的关闭按钮的事件监听器<br>
 * 
 */
class CrowdFundFinishCloseClickListener implements View.OnClickListener {

	final CrowdFund_FinishActivity activity;

	CrowdFundFinishCloseClickListener(CrowdFund_FinishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		this.activity.setResult(100);
		this.activity.finish();
	}
}
