/*
 * Dialog callback whose cancel and confirm both do nothing, so the fingerprint notice leads to no
 * further action.
 */
package cn.com.lordavio.ui.qrpay;

import cn.com.braretro.util.DialogActionCallback;

class EmptyDialogCallback implements DialogActionCallback {
    final FingerprintClickListener owner;

    EmptyDialogCallback(FingerprintClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
    }
}
