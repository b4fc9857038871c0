package cn.com.lordavio.ui.base;

import cn.com.braretro.util.DialogActionCallback;

/**
 * Closes the screen once the error notice is confirmed.
 */
class FinishActivityCallback implements DialogActionCallback {
	final BaseActivity activity;

	FinishActivityCallback(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.finish();
	}

	@Override
	public void onCancel() {
	}
}
