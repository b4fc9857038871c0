/*
 * Result listener that always asks QrPayHomeActivity for a new QR code when the launched screen
 * returns, ignoring the intent. Exceptions are printed, not rethrown.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;

import cn.com.lordavio.ui.base.IntentResultListener;

class QrPayHomeReloadListener implements IntentResultListener {

    final QrPayHomeActivity activity;

    QrPayHomeReloadListener(QrPayHomeActivity activity) {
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
