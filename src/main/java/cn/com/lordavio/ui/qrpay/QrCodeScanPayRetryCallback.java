/*
 * Dialog callback for the scan-pay screen: confirming calls openPasswordPage to open the password
 * page, and cancelling does nothing.
 */
package cn.com.lordavio.ui.qrpay;

import cn.com.braretro.util.DialogActionCallback;

class QrCodeScanPayRetryCallback implements DialogActionCallback {
    final QrCodeScanPayActivity activity;

    QrCodeScanPayRetryCallback(final QrCodeScanPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.openPasswordPage();
    }

    @Override
    public void onCancel() {
    }
}
