/*
 * Right-button action of the amount dialog that CaClickListener opens; it calls submitInOption on
 * MyBonusFragment.
 */
package cn.com.lordavio.ui.bonus;

import android.view.View;

class StateConfirmCallback implements ViewClickCallback {
	final CaClickListener clickListener;

	StateConfirmCallback(CaClickListener caClickListener) {
		this.clickListener = caClickListener;
	}

	@Override
	public void onAction(View v) {
		this.clickListener.fragment.submitInOption();
	}
}
