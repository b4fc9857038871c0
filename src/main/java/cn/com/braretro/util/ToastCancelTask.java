/*
 * Delayed task that cancels the toasts held in ToastUtils' package-level fields. It leaves the
 * fields set, so the next show reuses the same Toast.
 */
package cn.com.braretro.util;

class ToastCancelTask implements Runnable {
	
	@Override
	public void run() {
		if (ToastUtils.currentToast != null) {
			ToastUtils.currentToast.cancel();
		}
		
		if (ToastUtils.pendingToast != null) {
			ToastUtils.pendingToast.cancel();
		}
		
	}
}
