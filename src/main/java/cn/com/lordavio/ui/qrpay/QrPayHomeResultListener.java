/*
 * Decides what the home screen does when a launched screen returns. A null intent or closeTag 1
 * requests a new QR code, closeTag 2 queries the current code's state, and any other tag does
 * nothing.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.os.Bundle;

import cn.com.lordavio.ui.base.IntentResultListener;

class QrPayHomeResultListener implements IntentResultListener {

    final QrPayHomeActivity activity;

    QrPayHomeResultListener(QrPayHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Intent intent) {
        // The null check comes first, so getExtras is called only on a returned intent.
        if (intent == null) {
            try {
                activity.requestQrCode();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Bundle bundle = intent.getExtras();
            // getInt gives 0 when the key is missing, which matches neither branch.
            int closeTag = bundle.getInt("closeTag");
            if (closeTag == 1) {
                try {
                    activity.requestQrCode();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (closeTag == 2) {
                try {
                    activity.queryQrState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
