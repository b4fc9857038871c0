/*
 * Relays a child screen's result back through the payment info screen to its own caller.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.lordavio.ui.base.IntentResultListener;

class QrCodePayInfoResultCallback implements IntentResultListener {
    final QrCodePayInfoActivity activity;

    QrCodePayInfoResultCallback(final QrCodePayInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            int closeTag = bundle.getInt("closeTag");
            // closeTag 3 becomes closeTag 2 for the caller and closeTag 4 passes through as 4;
            // both finish with the same transition. A null Intent or any other tag, e.g. 1, leaves
            // the screen open.
            if (closeTag == 3) {
                Intent intent = new Intent();
                intent.putExtra("closeTag", 2);
                activity.activity.finishActForResult(intent);
                ActivityTransitionUtils.applyTransition(activity, 0, 1);
            } else if (closeTag == 4) {
                Intent intent = new Intent();
                intent.putExtra("closeTag", 4);
                activity.activity.finishActForResult(intent);
                ActivityTransitionUtils.applyTransition(activity, 0, 1);
            }
        }
    }
}
