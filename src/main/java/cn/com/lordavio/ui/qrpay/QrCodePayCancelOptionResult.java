/*
 * Handles the result QrOptionActivity returns to the pay cancel screen.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.os.Bundle;

import cn.com.lordavio.ui.base.IntentResultListener;

class QrCodePayCancelOptionResult implements IntentResultListener {
    final QrCodePayCancelOptionClick parent;

    QrCodePayCancelOptionResult(QrCodePayCancelOptionClick qrCodePayCancelOptionClick) {
        parent = qrCodePayCancelOptionClick;
    }

    @Override
    public void onResult(Intent data) {
        // A null Intent is ignored; otherwise only closeTag 3 finishes the screen, and any other
        // tag, or 0 when the key is absent, leaves it open.
        if (data != null) {
            Bundle bundle = data.getExtras();
            int closeTag = bundle.getInt("closeTag");
            if (closeTag == 3) {
                parent.activity.finish();
            }
        }
    }
}
