/*
 * Flips the lock view's inStealthMode flag and the gestureLocus preference together. A stored
 * "true" sets inStealthMode and saves "false"; anything else, including no stored value, clears it
 * and saves "true". Either way the icon is swapped, the current drawing is cleared and the status
 * line returns to the DEFAULT prompt.
 */
package cn.com.lordavio.ui.logintype;

import android.view.View;

import cn.com.braretro.view.lockpattern.LockPatternView.DisplayMode;
import cn.com.lordavio.R;

class GestureLocusToggleListener implements View.OnClickListener {
	final GestureLoginActivity activity;

	GestureLocusToggleListener(GestureLoginActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View view) {
		if ("true".equals(this.activity.activity.preferences
				.getString("gestureLocus"))) {
			this.activity.lockPatternView.inStealthMode = true;
			this.activity.toggleIcon.setImageResource(R.drawable.opened_locus);
			this.activity.activity.preferences
					.putString("gestureLocus", "false");
			this.activity.lockPatternView.clearPattern();
			this.activity.lockPatternView.setPattern(DisplayMode.DEFAULT);
			this.activity.updateStatus(PatternStatus.DEFAULT,
					null);
		} else {
			this.activity.lockPatternView.inStealthMode = false;
			this.activity.toggleIcon.setImageResource(R.drawable.unopen_locus);
			this.activity.activity.preferences
					.putString("gestureLocus", "true");
			this.activity.lockPatternView.clearPattern();
			this.activity.lockPatternView.setPattern(DisplayMode.DEFAULT);
			this.activity.updateStatus(PatternStatus.DEFAULT,
					null);
		}
	}
}
