/*
 * Handles the confirm click on the password check screen, and does nothing unless the activity's
 * validatePassword passes. Then the int extra "tag" picks the action: 1 sends the password-free
 * opening request. With 2, the fingerprint dialog opens when the fingerprint helper reports it
 * available; otherwise a notice is shown whose callback does nothing.
 */
package cn.com.lordavio.ui.qrpay;

import android.view.View;

import cn.com.braretro.util.DialogUtils;
import cn.com.lordavio.ui.logintype.FingerPrintHelper;

class PwdCheckClickListener implements View.OnClickListener {
    final PwdCheckActivity activity;

    PwdCheckClickListener(PwdCheckActivity pwdCheckActivity) {
        this.activity = pwdCheckActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.validatePassword()) {
            // Bundle.getInt gives 0 for a missing "tag", and 0 or any value other than 1 or 2
            // leads to no action.
            if (this.activity.extras.getInt("tag") == 1) {
                this.activity.requestFreePayOpen();
            } else if (this.activity.extras.getInt("tag") == 2) {
                FingerPrintHelper fingerHelper = FingerPrintHelper.getInstance(this.activity);
                if (fingerHelper.isAvailable()) {
                    this.activity.showFingerDialog();
                } else {
                    DialogUtils.showNoticeDialog(this.activity.activity, this.activity.getResources().getString(R.string.fingerprint_not_available), new EmptyActionCallback(this));
                }
            }
        }
    }
}
