/*
 * Restores BindBdkModify's window when its popup closes: alpha returns to 1 and dim amount is set
 * to 0.7, then written back through setAttributes so the window updates.
 */
package cn.com.lordavio.ui.setting;

import android.view.WindowManager;
import android.widget.PopupWindow;

class BindBdkPopupDismissListener implements PopupWindow.OnDismissListener {
    final BindBdkModify owner;
    BindBdkPopupDismissListener(BindBdkModify bindBdkModify) {
        owner = bindBdkModify;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = owner.getWindow()
                .getAttributes();
        params.alpha = 1f;
        params.dimAmount = 0.7f;
        owner.getWindow().setAttributes(params);
    }
}
