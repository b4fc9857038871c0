/*
 * Click handler that finishes QrCodePaySuccessActivity when its attached view is tapped, without
 * setting a result here.
 */
package cn.com.lordavio.ui.qrpay;

import android.view.View;

class QrCodePaySuccessCloseClick implements View.OnClickListener {
    final QrCodePaySuccessActivity activity;

    QrCodePaySuccessCloseClick(final QrCodePaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
