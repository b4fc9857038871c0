/*
 * Runs when the user confirms closing QR payment. If password-free payment is still open, it
 * records pendingState 1 and requests the password-free close. Otherwise it requests the rescind
 * directly.
 */
package cn.com.lordavio.ui.qrpay;

import cn.com.braretro.util.Constant;
import cn.com.braretro.util.DialogActionCallback;

class QrCloseConfirmListener implements DialogActionCallback {
    final QrSwitchClickListener owner;

    QrCloseConfirmListener(QrSwitchClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        this.owner.activity.activity.showDialog();
        if(Constant.isFreePayOpen) {
            this.owner.activity.pendingState = 1;
            this.owner.activity.requestFreePayClose();
        }
        else {
            this.owner.activity.requestRescind();
        }
    }
}
