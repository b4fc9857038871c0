/*
 * One static timestamp is shared by every caller, so a click anywhere within 500 ms of the last
 * accepted click counts as fast.
 */
package cn.com.braretro.util;

import android.os.SystemClock;

/**
 * 重复点击的防抖动处理
 */
public class ClickDebounce {
	private static long lastClickTime = 0;
	
	/**
	 * 是否快速点击
	 */
	public static boolean isFastClick() {
		boolean fastClick = false;
		long now = SystemClock.elapsedRealtime();
		// The window counts from the last accepted click. Clicks at 1000, 1400 and 1600 ms give
		// false, true, false, because 1400 does not move lastClickTime.
		if (now - lastClickTime < 500) {
			fastClick = true;
		} else {
			lastClickTime = now;
		}
		
		return fastClick;
	}
}
