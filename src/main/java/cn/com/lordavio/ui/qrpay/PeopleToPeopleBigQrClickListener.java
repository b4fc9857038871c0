/*
 * Opens the enlarged QR screen on click, passing the activity's current bitmap and a rotate mode
 * through static fields on QrCodeBigActivity instead of intent extras.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.view.View;

class PeopleToPeopleBigQrClickListener implements View.OnClickListener {

    final PeopleToPeopleActivity activity;

    PeopleToPeopleBigQrClickListener(PeopleToPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, QrCodeBigActivity.class);
        // Both statics are assigned before startActivity, so they already hold these values when
        // the launch is requested.
        QrCodeBigActivity.qrBitmap = activity.qrBitmap;
        QrCodeBigActivity.rotateMode = 1;
        activity.startActivity(intent);
    }
}
