/*
 * Restores the LoanSignPerInfoActivity window when its popup closes. It sets alpha back to fully
 * opaque (1.0) and dimAmount to 0.7.
 */
package cn.com.lordavio.ui.loan;

import android.view.WindowManager;
import android.widget.PopupWindow;

class WindowDismissListener implements PopupWindow.OnDismissListener {

    final LoanSignPerInfoActivity activity;

    WindowDismissListener(LoanSignPerInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override //恢复透明度
    public void onDismiss() {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = 1.0F;
        attributes.dimAmount = 0.7F;
        // Edits to the attributes object take effect only through this setAttributes call.
        activity.getWindow().setAttributes(attributes);

    }
}
