/*
 * Callback for the not-yet-signed prompt in FreeAmountClickListener. Both buttons do nothing, so
 * no sign-up starts from that dialog.
 */
package cn.com.lordavio.ui.qrpay;

import cn.com.braretro.util.DialogActionCallback;

class NoopCallback implements DialogActionCallback {
    final FreeAmountClickListener owner;

    NoopCallback(FreeAmountClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
    }
}
