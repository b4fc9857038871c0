/*
 * Applies a slide animation to an activity switch. Only type 0 does anything: direction 0 slides
 * in from the right, 1 slides in from the left, and any other value leaves the transition
 * unchanged.
 */
package cn.com.braretro.util;

import android.app.Activity;

import cn.com.lordavio.R;

public class ActivityTransitionUtils {
	public static void applyTransition(Activity activity, int type, int direction) {
		switch (type) {
		case 0:
			if (direction == 0) {
				activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			} else if (direction == 1) {
				activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			}
		default:
		}
	}
}
