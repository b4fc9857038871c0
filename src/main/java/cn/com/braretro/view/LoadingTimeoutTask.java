/*
 * Runnable that fires the dialog's timeoutCallback, but only if that LoadingDialog is still
 * showing when run.
 */
package cn.com.braretro.view;

/**
 * 加载超时：对话框仍在显示时回调
 */
class LoadingTimeoutTask implements Runnable {
	final LoadingDialog dialog;

	LoadingTimeoutTask(LoadingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		if (dialog.isShowing() && dialog.timeoutCallback != null) {
			dialog.timeoutCallback.onCallback();
		}
	}
}
