/*
 * Resets the BindMobPhoneModify window attributes each time its popup is dismissed.
 */
package cn.com.lordavio.ui.setting;

import android.view.WindowManager;

class BindMobPhonePopupDismissListener implements android.widget.PopupWindow.OnDismissListener
{
    final BindMobPhoneModify activity;

    BindMobPhonePopupDismissListener( BindMobPhoneModify activity )
    {
        this.activity = activity;
    }

    @Override
    public void onDismiss()
    {
        // Restore the window's full opacity once the popup is closed
        WindowManager.LayoutParams layoutparams = this.activity.getWindow().getAttributes();
        layoutparams.alpha = 1.0F;
        // dimAmount is forced to 0.7 on every dismissal, and the changes only reach the window
        // once setAttributes is called with the modified params.
        layoutparams.dimAmount = 0.7F;
        this.activity.getWindow().setAttributes(layoutparams);
    }
}
