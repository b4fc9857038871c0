package cn.com.lordavio.ui.setting;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ClientInfoPopupDismissListener implements PopupWindow.OnDismissListener {
    final ClientInfoManagerPreActivity owner;
    ClientInfoPopupDismissListener(ClientInfoManagerPreActivity clientInfoManagerPre) {
        owner = clientInfoManagerPre;
    }
    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = owner.hostActivity
                .getWindow().getAttributes();
        // Restores full opacity of hostActivity's window after the popup closes and sets the
        // dim amount to 0.7.
        params.alpha = 1f;
        params.dimAmount = 0.7f;
        owner.hostActivity.getWindow().setAttributes(params);
    }
}
