/*
 * Restores the activity window when the popup closes by setting alpha back to 1 (fully opaque) and
 * the dim amount to 0.7 through the window's attributes.
 */
package cn.com.lordavio.ui.register;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

	final AutoRegister_IDInputActivity activity;

	PopupDismissListener(AutoRegister_IDInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		// 恢复窗口背景透明度
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 1f;
		lp.dimAmount = 0.7f; 
		activity.getWindow().setAttributes(lp);
	}
}
