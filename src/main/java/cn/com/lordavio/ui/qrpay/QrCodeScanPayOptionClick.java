/*
 * Opens QrOptionActivity from the scan-pay screen through startAcForResult, registering a
 * QrCodeScanPayOptionResult that reads the returned closeTag.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.view.View;

class QrCodeScanPayOptionClick implements View.OnClickListener {
    final QrCodeScanPayActivity activity;

    QrCodeScanPayOptionClick(final QrCodeScanPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, QrOptionActivity.class);
        activity.activity.startAcForResult(intent, new QrCodeScanPayOptionResult(this));
    }
}
