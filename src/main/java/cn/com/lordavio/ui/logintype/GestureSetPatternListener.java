/*
 * Drives the two-draw setup by choosing a GestureSetStatus for each drawing. With no stored first
 * drawing, four or more cells are stored and the reset button appears, while fewer get LESSERROR.
 * With one stored, the new drawing is compared to it by list equality and its length is not
 * checked again.
 */
package cn.com.lordavio.ui.logintype;

import android.view.View;

import cn.com.braretro.view.lockpattern.LockPatternView.DisplayMode;
import cn.com.braretro.view.lockpattern.OnPatternListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势解锁监听器
 */
class GestureSetPatternListener implements OnPatternListener {

	final GestureSetActivity activity;

	GestureSetPatternListener(GestureSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPatternCleared() {
		this.activity.patternView.clearPattern();
		this.activity.patternView.setPattern(DisplayMode.DEFAULT);
	}

	@Override
	public void onPatternDetected(List pattern) {
		// 第一次绘制密码和圈数都合法
		if ((this.activity.firstPattern == null) && (pattern.size() >= 4)) {
			// A copy is stored so firstPattern is not the same list object the view passed in.
			this.activity.firstPattern = new ArrayList(pattern);
			this.activity.updateStatus(GestureSetStatus.CORRECT, pattern);
			this.activity.resetButton.setVisibility(View.VISIBLE);
		} else if ((this.activity.firstPattern == null) && (pattern.size() < 4))
			this.activity.updateStatus(GestureSetStatus.LESSERROR,
					pattern);
		else if (this.activity.firstPattern != null)
			// 第二次绘制，与第一次比较
			if (this.activity.firstPattern.equals(pattern)) {
				this.activity.updateStatus(GestureSetStatus.CONFIRMCORRECT,
						pattern);
			} else {
				this.activity.updateStatus(GestureSetStatus.CONFIRMERROR,
						pattern);
			}
	}

}
