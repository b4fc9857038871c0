/*
 * Dialog callback for the payment info screen: confirming calls openPwdPage to open the password
 * page, and cancelling does nothing.
 */
package cn.com.lordavio.ui.qrpay;

import cn.com.braretro.util.DialogActionCallback;

class QrCodePayInfoBackCallback implements DialogActionCallback {
    final QrCodePayInfoActivity activity;

    QrCodePayInfoBackCallback(final QrCodePayInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.openPwdPage();
    }

    @Override
    public void onCancel() {

    }
}
