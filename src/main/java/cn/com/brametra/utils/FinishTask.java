/*
 * Finishes the given activity when run; InactivityTimer posts it with a delay.
 */
package cn.com.brametra.utils;

import android.app.Activity;

/**
 * 关闭界面
 */
final class FinishTask implements Runnable {
	final Activity activity;

	FinishTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
	}
}
