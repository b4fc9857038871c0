/*
 * Click handler that closes the account list activity with tag 2, the same tag the retry handler
 * passes.
 */
package cn.com.lordavio.ui.qrpay;

import android.view.View;

class QrCodeAcNoReloadClick implements View.OnClickListener {
    final QrCodeAcNoListActivity activity;

    QrCodeAcNoReloadClick(final QrCodeAcNoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeWithTag(2);
    }
}
