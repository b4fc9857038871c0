/*
 * When EAcPswReset's popup closes, sets the window back to full opacity with a dim amount of 0.7.
 */
package cn.com.lordavio.ui.setting;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 恢复窗口透明度监听器
 */
class WindowDimRestorer implements PopupWindow.OnDismissListener {
    final EAcPswReset owner;

    WindowDimRestorer(EAcPswReset reset) {
        this.owner = reset;
    }

    @Override
    public void onDismiss() {
        // 恢复窗口透明度
        WindowManager.LayoutParams lp = owner.getWindow().getAttributes();
        lp.alpha = 1.0f;
        lp.dimAmount = 0.7f;
        // Changes to the LayoutParams take effect only once they are passed back through
        // setAttributes.
        owner.getWindow().setAttributes(lp);
    }
}
