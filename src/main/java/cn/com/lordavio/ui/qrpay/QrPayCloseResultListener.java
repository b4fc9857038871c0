/*
 * Decides what the home screen does after a child screen returns. A null result, closeTag 1 or
 * closeTag 4 requests a fresh QR code, and closeTag 2 starts the poll timer. Any other tag,
 * including 3, does nothing.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.os.Bundle;

import cn.com.lordavio.ui.base.IntentResultListener;

class QrPayCloseResultListener implements IntentResultListener {
    final QrPayHomeActivity activity;

    QrPayCloseResultListener(QrPayHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Intent data) {
        if(data == null) {
            try {
                this.activity.requestQrCode();
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
        else {
            Bundle extras = data.getExtras();
            // getExtras is used without a null check, so a non-null Intent is expected to carry
            // extras. A missing closeTag reads as 0 and matches no branch.
            if(extras.getInt("closeTag") == 1) {
                try {
                    this.activity.requestQrCode();
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }
            else if(extras.getInt("closeTag") == 2) {
                this.activity.startPollTimer();
            }
            else if(extras.getInt("closeTag") == 4) {
                try {
                    this.activity.requestQrCode();
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
