/*
 * Runnable that clears the given LockPatternView when it runs, so the view can post it for a
 * delayed reset.
 */
package cn.com.braretro.view.lockpattern;

/**
 * 延时清除手势
 */
class PatternClearTask implements Runnable {
	final LockPatternView view;

	PatternClearTask(LockPatternView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.clearPattern();
	}
}
