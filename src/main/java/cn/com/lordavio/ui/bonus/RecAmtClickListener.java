/*
 * Left-button handler of the amount dialog shown by RecAmtRequestCallback; it reloads
 * MyBonusFragment's reward list.
 */
package cn.com.lordavio.ui.bonus;

import android.view.View;

class RecAmtClickListener implements View.OnClickListener {
	final RecAmtRequestCallback callback;

	RecAmtClickListener(RecAmtRequestCallback recAmtRequestCallback) {
		this.callback = recAmtRequestCallback;
	}

	@Override
	public void onClick(View v) {
		this.callback.fragment.loadRewardList();
	}
}
