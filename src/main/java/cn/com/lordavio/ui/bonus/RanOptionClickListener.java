/*
 * Left-button handler of the ran-option amount dialog; it calls loadAllRewards on
 * PieceBonusFragment.
 */
package cn.com.lordavio.ui.bonus;

import android.view.View;

class RanOptionClickListener implements View.OnClickListener {
	final RanOptionCallback callback;

	RanOptionClickListener(RanOptionCallback ranOptionCallback) {
		this.callback = ranOptionCallback;
	}

	@Override
	public void onClick(View v) {
		this.callback.handler.fragment.loadAllRewards();
	}
}
