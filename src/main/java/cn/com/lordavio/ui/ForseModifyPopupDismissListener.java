/*
 * Restores the host window when the popup of ForseModifyClientInfoActivity closes, setting alpha
 * back to 1.0 (fully opaque) and dimAmount to 0.7.
 */
package cn.com.lordavio.ui;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ForseModifyPopupDismissListener implements PopupWindow.OnDismissListener {
	final ForseModifyClientInfoActivity activity;
	ForseModifyPopupDismissListener(ForseModifyClientInfoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onDismiss() {
		WindowManager.LayoutParams attr = this.activity.hostActivity.getWindow().getAttributes();
		attr.alpha = 1.0f;
		attr.dimAmount = 0.7f;
		// Changes to the attributes object only take effect once written back with setAttributes.
		this.activity.hostActivity.getWindow().setAttributes(attr);
	}
}
