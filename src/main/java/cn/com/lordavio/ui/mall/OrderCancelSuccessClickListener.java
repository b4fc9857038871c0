/*
 * Closes the cancel-success screen with result code 100, then applies transition 0,1 through
 * ActivityTransitionUtils.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;

import cn.com.braretro.util.ActivityTransitionUtils;

class OrderCancelSuccessClickListener implements View.OnClickListener {
	final OrderCancelSuccessActivity activity;
	OrderCancelSuccessClickListener(OrderCancelSuccessActivity activity)
	{
		super();
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		// setResult must come before finish for the caller's onActivityResult to receive code 100.
		activity.setResult(100);
		activity.finish();
		ActivityTransitionUtils.applyTransition(activity, 0, 1);			
	}
}
