package cn.com.braretro.util;

import android.app.Activity;

public class ActivityTransitionUtils {
	/**
	 * Only type 0 with direction 0 or 1 changes the transition. Any other values do nothing.
	 */
	public static void applyTransition(Activity activity, int type, int direction) {
		switch (type) {
		case 0:
			if (direction == 0) {
				activity.overridePendingTransition(2130968584, 2130968588);
			} else if (direction == 1) {
				activity.overridePendingTransition(2130968583, 2130968589);
			}
		default:
		}
	}
}
