/*
 * Right-button action of the ran-option amount dialog; it calls submitInOption on the
 * PieceBonusFragment that sent the request.
 */
package cn.com.lordavio.ui.bonus;

import android.view.View;

class RanOptionConfirmCallback implements ViewClickCallback {
	final RanOptionCallback callback;

	RanOptionConfirmCallback(RanOptionCallback ranOptionCallback) {
		this.callback = ranOptionCallback;
	}

	@Override
	public void onAction(View v) {
		this.callback.handler.fragment.submitInOption();
	}
}
