package cn.com.lordavio.ui.crowdfund;

import android.view.View;

/**
 * 参与众筹的结束页的关闭按钮的事件监听器<br>
 * 
 */
class PartCrowdFundFinishCloseListener implements View.OnClickListener {

	final PartCrowdFund_FinishActivity activity;

	PartCrowdFundFinishCloseListener(PartCrowdFund_FinishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		this.activity.setResult(100);
		this.activity.finish();	
	}
}
