/*
 * Opens QrOptionActivity from the payment success screen through startAcForResult, registering a
 * QrCodePaySuccessOptionResult that reads the returned closeTag.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.view.View;

class QrCodePaySuccessOptionClick implements View.OnClickListener {
    final QrCodePaySuccessActivity activity;

    QrCodePaySuccessOptionClick(final QrCodePaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, QrOptionActivity.class);
        activity.activity.startAcForResult(intent, new QrCodePaySuccessOptionResult(this));
    }
}
