/*
 * Closes the redeem-finished screen with result code 100, which the activity that opened it for a
 * result receives in onActivityResult.
 */
package cn.com.lordavio.ui.baobaofund;

import android.view.View;

class RedeemFinishClickListener implements View.OnClickListener {
	final FundRedeemFinishActivity activity;

	RedeemFinishClickListener(FundRedeemFinishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.setResult(100);
		activity.finish();
	}
}
