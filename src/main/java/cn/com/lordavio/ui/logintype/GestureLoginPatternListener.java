/*
 * Receives drawings from the login lock view: four or more cells are turned into a digit string
 * and passed to sendLogin, while shorter ones get the LESSERROR prompt and are cleared after 600
 * ms.
 */
package cn.com.lordavio.ui.logintype;

import cn.com.braretro.view.lockpattern.Cell;
import cn.com.braretro.view.lockpattern.LockPatternView.DisplayMode;
import cn.com.braretro.view.lockpattern.OnPatternListener;

import java.util.List;

class GestureLoginPatternListener implements OnPatternListener {
	final GestureLoginActivity activity;

	GestureLoginPatternListener(GestureLoginActivity act) {
		this.activity = act;
	}

	@Override
	public void onPatternCleared() {
		this.activity.lockPatternView.clearPattern();
		this.activity.lockPatternView.setPattern(DisplayMode.DEFAULT);
	}

	@Override
	public void onPatternDetected(List pattern) {
		if (pattern.size() >= 4) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < pattern.size(); i++) {
				Cell cell = (Cell) pattern.get(i);
				// Index minus one per cell, e.g. indices 2, 5, 8 and 9 give "1478", the same
				// encoding GestureSetActivity submits when the pattern is set.
				sb.append(cell.getIndex() - 1);
			}
			this.activity.sendLogin(sb.toString());
			return;
		}
		this.activity.lockPatternView.setPattern(DisplayMode.DEFAULT);
		this.activity.lockPatternView.clearPatternDelayed(600L);
		this.activity.updateStatus(PatternStatus.LESSERROR, null);
	}
}
