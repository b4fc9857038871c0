/*
 * Leaves the purchase-finished screen with result code 100, finishing it and then calling
 * ActivityTransitionUtils.applyTransition with 0 and 1.
 */
package cn.com.lordavio.market.activity;

import android.view.View;

import cn.com.braretro.util.ActivityTransitionUtils;

class HomeClickListener implements View.OnClickListener {
	final GoodBuyFinishActivity activity;
	
	HomeClickListener(GoodBuyFinishActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.setResult(100);
		activity.finish();
		ActivityTransitionUtils.applyTransition(activity, 0, 1);
	}

}
