/*
 * Opens the redemption confirmation only when the pre-redeem screen's checkInput returns true; on
 * false the tap does nothing here.
 */
package cn.com.lordavio.ui.baobaofund;

import android.view.View;

class RedeemPreClickListener implements View.OnClickListener {
	final FundRedeemPreActivity activity;

	RedeemPreClickListener(FundRedeemPreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.checkInput())
			activity.showRedeemConfirm();
	}
}
