/*
 * Close button handler for the product screen: it finishes the activity, then calls
 * applyTransition on the inner activity with arguments 0 and 1.
 */
package cn.com.lordavio.ui.crowdfund;

import android.view.View;

import cn.com.braretro.util.ActivityTransitionUtils;

/**
 * 产品详情的[关闭]按钮的事件监听器<br>
 * 
 */
class CrowdFundProductCloseClickListener implements View.OnClickListener {

	final CrowdFund_ProductActivity activity;

	CrowdFundProductCloseClickListener(CrowdFund_ProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		this.activity.finish();
		ActivityTransitionUtils.applyTransition(this.activity.activity, 0, 1);
	}
}
