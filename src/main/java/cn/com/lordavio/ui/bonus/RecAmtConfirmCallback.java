/*
 * Right-button action of the amount dialog shown by RecAmtRequestCallback; it calls submitInOption
 * on MyBonusFragment.
 */
package cn.com.lordavio.ui.bonus;

import android.view.View;

class RecAmtConfirmCallback implements ViewClickCallback {
	final RecAmtRequestCallback callback;

	RecAmtConfirmCallback(
			RecAmtRequestCallback recAmtRequestCallback) {
		this.callback = recAmtRequestCallback;
	}

	@Override
	public void onAction(View v) {
		this.callback.fragment.submitInOption();
	}
}
