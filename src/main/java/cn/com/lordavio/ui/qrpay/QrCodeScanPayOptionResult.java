/*
 * Handles the QrOptionActivity result for the scan-pay screen.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.os.Bundle;

import cn.com.lordavio.ui.base.IntentResultListener;

class QrCodeScanPayOptionResult implements IntentResultListener {
    final QrCodeScanPayOptionClick parent;

    QrCodeScanPayOptionResult(QrCodeScanPayOptionClick qrCodeScanPayOptionClick) {
        parent = qrCodeScanPayOptionClick;
    }

    @Override
    public void onResult(Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            int closeTag = bundle.getInt("closeTag");
            // Only closeTag 3 closes the screen, which reports result 4 to its own caller; a null
            // Intent or any other tag keeps it open.
            if (closeTag == 3) {
                parent.activity.finishWithResult(4);
            }
        }
    }
}
