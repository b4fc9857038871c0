/*
 * Click handler that closes the remark screen with tag 1 without saving the edited text to
 * QrCodeBean.
 */
package cn.com.lordavio.ui.qrpay;

import android.view.View;

class QrCodeRemarkBackClick implements View.OnClickListener {
    final QrCodeRemarkActivity activity;

    QrCodeRemarkBackClick(final QrCodeRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeWithTag(1);
    }

}
