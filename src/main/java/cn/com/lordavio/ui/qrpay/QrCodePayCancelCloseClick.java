/*
 * Click handler that finishes QrCodePayCancleActivity when its attached view is tapped, without
 * setting a result here.
 */
package cn.com.lordavio.ui.qrpay;

import android.view.View;

class QrCodePayCancelCloseClick implements View.OnClickListener {
    final QrCodePayCancleActivity activity;

    QrCodePayCancelCloseClick(final QrCodePayCancleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
