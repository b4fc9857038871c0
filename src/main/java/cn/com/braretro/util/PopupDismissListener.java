/*
 * When a popup window closes, sets the activity window's alpha to 1.0 and its dimAmount to 0.7.
 * setAttributes has to be called, because editing the returned LayoutParams alone does not update
 * the window.
 */
package cn.com.braretro.util;

import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.com.lordavio.ui.base.BaseActivity;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    private final BaseActivity activity;
    
    PopupDismissListener(BaseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onDismiss() {
        WindowManager.LayoutParams attributes = this.activity.getWindow()
                .getAttributes();
        attributes.alpha = 1.0f;
        attributes.dimAmount = 0.7f;
        this.activity.getWindow().setAttributes(attributes);
    }
}
