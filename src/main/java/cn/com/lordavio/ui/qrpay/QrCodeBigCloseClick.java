/*
 * Click handler that finishes QrCodeBigActivity, closing that screen when its attached view is
 * tapped.
 */
package cn.com.lordavio.ui.qrpay;

import android.view.View;

class QrCodeBigCloseClick implements View.OnClickListener {
    final QrCodeBigActivity activity;

    QrCodeBigCloseClick(final QrCodeBigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
