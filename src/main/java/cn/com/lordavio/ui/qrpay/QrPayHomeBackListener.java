/*
 * Result listener that requests a new QR code from QrPayHomeActivity whenever the launched screen
 * returns, whatever the intent holds. Exceptions are printed and ignored.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;

import cn.com.lordavio.ui.base.IntentResultListener;

class QrPayHomeBackListener implements IntentResultListener {

    final QrPayHomeActivity activity;

    QrPayHomeBackListener(QrPayHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Intent intent) {
        try {
            activity.requestQrCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
