/*
 * Finishes the activity once five minutes pass without onActivity: each call cancels the pending
 * FinishTask and posts it again, while onPause and shutdown only cancel it.
 */
package cn.com.brametra.utils;

import android.app.Activity;
import android.os.Handler;

/**
 * 扫描界面闲置5分钟后自动关闭
 */
public final class InactivityTimer {

	private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

	/**
	 * Tied to the Looper of the constructing thread, so the finish runs there.
	 */
	private final Handler handler = new Handler();
	private final Runnable finishTask;

	public InactivityTimer(Activity activity) {
		finishTask = new FinishTask(activity);
	}

	public synchronized void onActivity() {
		handler.removeCallbacks(finishTask);
		handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
	}

	public synchronized void onPause() {
		handler.removeCallbacks(finishTask);
	}

	public synchronized void onResume() {
		onActivity();
	}

	public void shutdown() {
		handler.removeCallbacks(finishTask);
	}
}
