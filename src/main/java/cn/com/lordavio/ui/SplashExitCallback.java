package cn.com.lordavio.ui;

import cn.com.braretro.util.DialogActionCallback;

/**
 * Closes the launcher once the failed version check is acknowledged.
 */
class SplashExitCallback implements DialogActionCallback {
	final SplashScreenActivity activity;
	SplashExitCallback(SplashScreenActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onConfirm() {
		this.activity.finish();
	}
	@Override
	public void onCancel() {
		this.activity.finish();
	}
}
