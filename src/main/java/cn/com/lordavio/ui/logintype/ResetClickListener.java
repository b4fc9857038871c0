/*
 * Restarts the two-draw setup: firstPattern is dropped, the indicator and prompt go back to
 * default, and the reset button stays hidden until a new first drawing shows it again.
 */
package cn.com.lordavio.ui.logintype;

import android.view.View;

import cn.com.braretro.view.lockpattern.LockPatternView.DisplayMode;

/**
 * 重置按钮点击
 */
class ResetClickListener implements View.OnClickListener {

	final GestureSetActivity activity;

	ResetClickListener(GestureSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.firstPattern != null) {
			this.activity.firstPattern = null;
		}
		this.activity.indicator.setDefaultIndicator();
		this.activity.updateStatus(GestureSetStatus.DEFAULT, null);
		this.activity.patternView.setPattern(DisplayMode.DEFAULT);
		this.activity.resetButton.setVisibility(View.GONE);
	}
}
