/*
 * Requests a new QR code on any result from the screen it was registered for, ignoring the
 * returned data. A failing request is only printed.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;

import cn.com.lordavio.ui.base.IntentResultListener;

class QrPayReloadListener implements IntentResultListener {
    final QrPayHomeActivity activity;

    QrPayReloadListener(QrPayHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Intent data) {
        try {
            this.activity.requestQrCode();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
}
