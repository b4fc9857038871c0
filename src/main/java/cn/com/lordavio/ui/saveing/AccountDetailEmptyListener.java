/*
 * Closes the account detail screen once the user confirms the "no account details" notice;
 * cancelling leaves the screen open.
 */
package cn.com.lordavio.ui.saveing;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogActionCallback;

class AccountDetailEmptyListener implements DialogActionCallback {
	final AccountDetailCallback callback;

	AccountDetailEmptyListener(final AccountDetailCallback accountDetailCallback) {
		callback = accountDetailCallback;
	}

	@Override
	public void onConfirm() {
		callback.activity.finish();
		// The exit transition runs with arguments 0, 1. The forward screens in this package use 0,
		// 0.
		ActivityTransitionUtils.applyTransition(callback.activity, 0, 1);
	}

	@Override
	public void onCancel() {

	}
}
