/*
 * Handles the return from the scan flow on the home screen. It chooses among re-requesting the
 * code, finishing the activity or doing nothing. It then sets QrCodeBean's isbeiScan flag
 * whichever branch ran.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.util.Constant;
import cn.com.lordavio.ui.base.IntentResultListener;

/**
 * closeTag 3 always re-requests the code and 4 finishes the activity. Any other tag, or no intent,
 * re-requests only when Constant.isQrPaySigned is set.
 */
class QrPayHomeScanResultListener implements IntentResultListener {

    final QrPayHomeActivity activity;

    QrPayHomeScanResultListener(QrPayHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Intent intent) {
        if (intent == null) {
            if (Constant.isQrPaySigned) {
                try {
                    activity.requestQrCode();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            Bundle bundle = intent.getExtras();
            // Bundle.getInt returns 0 for a missing key, so a result without closeTag falls into
            // the isQrPaySigned branch.
            int closeTag = bundle.getInt("closeTag");
            if (closeTag == 3) {
                try {
                    activity.requestQrCode();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (closeTag == 4) {

                // The activity is finished without requesting a code, yet the isbeiScan assignment
                // below still runs.
                activity.finish();
            } else {

                if (Constant.isQrPaySigned) {
                    try {
                        activity.requestQrCode();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }

        // Set after every branch, including the null intent and an unsigned state where nothing
        // was requested.
        QrCodeBean.getInstance().isbeiScan = true;

    }
}
