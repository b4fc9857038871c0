/*
 * Opens the account list for choosing the receiving account. Polling stops first, the list slides
 * in from the bottom, and its result goes to QrCodeAcNoResultListener, which resumes with a status
 * query or a new code.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.view.View;

class PeopleToPeopleQrCodeClickListener implements View.OnClickListener {

    final PeopleToPeopleActivity activity;

    PeopleToPeopleQrCodeClickListener(PeopleToPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.stopPolling();
        Intent i = new Intent(activity, QrCodeAcNoListActivity.class);
        activity.activity.startAcForResult(i, new QrCodeAcNoResultListener(this));
        activity.overridePendingTransition(R.anim.bottom_push_in, 0);
        QrCodeAcNoListActivity.setRelBackground(1);
    }
}
