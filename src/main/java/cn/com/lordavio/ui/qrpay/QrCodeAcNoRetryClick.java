/*
 * Click handler that closes the account list activity through closeWithTag, passing tag 2.
 */
package cn.com.lordavio.ui.qrpay;

import android.view.View;

class QrCodeAcNoRetryClick implements View.OnClickListener {
    final QrCodeAcNoListActivity activity;

    QrCodeAcNoRetryClick(final QrCodeAcNoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeWithTag(2);
    }
}
