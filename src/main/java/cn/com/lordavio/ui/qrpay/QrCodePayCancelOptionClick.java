/*
 * Opens QrOptionActivity from the pay cancel screen through startAcForResult, registering a
 * QrCodePayCancelOptionResult that receives the returned Intent and may finish this screen.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.view.View;

class QrCodePayCancelOptionClick implements View.OnClickListener {
    final QrCodePayCancleActivity activity;

    QrCodePayCancelOptionClick(final QrCodePayCancleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, QrOptionActivity.class);
        activity.activity.startAcForResult(intent, new QrCodePayCancelOptionResult(this));
    }
}
