/*
 * Dialog callback whose confirm and cancel handlers both do nothing; it keeps a reference to the
 * click listener that created it.
 */
package cn.com.lordavio.ui.qrpay;

import cn.com.braretro.util.DialogActionCallback;

class EmptyActionCallback implements DialogActionCallback {
    final PwdCheckClickListener outer;

    EmptyActionCallback(PwdCheckClickListener pwdCheckClickListener) {
        this.outer = pwdCheckClickListener;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }
}
