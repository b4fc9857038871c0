/*
 * Click handler for the confirm page's submit button: submit runs only when validateInput returns
 * true, so input that fails validation sends nothing.
 */
package cn.com.lordavio.ui.crowdfund;

import android.view.View;

/**
 * 确认页提交按钮的事件监听器<br>
 * 
 */
class CrowdFundConfirmClickListener implements View.OnClickListener {

	final CrowdFund_ConfirmActivity activity;

	CrowdFundConfirmClickListener(CrowdFund_ConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.validateInput()) {
			
			this.activity.submit();
		}
	}
}
