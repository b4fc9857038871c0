/*
 * Requests a new QR code from the home activity only when the returned extras carry closeTag 1. A
 * null intent or any other tag leaves the screen as it is, and exceptions from the request are
 * printed.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.os.Bundle;

import cn.com.lordavio.ui.base.IntentResultListener;

class QrPayHomeCloseTagListener implements IntentResultListener {

    final QrPayHomeActivity activity;

    QrPayHomeCloseTagListener(QrPayHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            int closeTag = bundle.getInt("closeTag");
            if (closeTag == 1) {
                try {
                    activity.requestQrCode();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
