/*
 * Handles the result of a screen opened from QrOptionOpenClickListener, reaching the home activity
 * through that owner. Depending on closeTag and the static Constant.isQrPaySigned flag, it either
 * finishes the activity or requests a new QR code.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.util.Constant;
import cn.com.lordavio.ui.base.IntentResultListener;

class QrPayHomeCloseListener implements IntentResultListener {

    /**
     * The owner's activity field is the activity that is finished or refreshed below.
     */
    final QrOptionOpenClickListener owner;

    QrPayHomeCloseListener(QrOptionOpenClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // Bundle.getInt returns 0 when the key is missing, so a result without closeTag takes
            // the isQrPaySigned branch.
            int closeTag = bundle.getInt("closeTag");
            // closeTag 3 finishes the activity. Any other tag, or no intent at all, requests a new
            // QR code only when Constant.isQrPaySigned is set.
            if (closeTag == 3) {
                owner.activity.finish();
            } else {
                // When the flag is false, nothing is requested and the activity stays open.
                if (Constant.isQrPaySigned) {
                    try {
                        owner.activity.requestQrCode();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } else {
            if (Constant.isQrPaySigned) {
                try {
                    owner.activity.requestQrCode();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }
}
