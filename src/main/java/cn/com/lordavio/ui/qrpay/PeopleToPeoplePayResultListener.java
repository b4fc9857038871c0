/*
 * Handles the result of the screen launched after payment. closeTag 3 shows the loading dialog and
 * queries the payment state, and closeTag 4 finishes with tag 5. Other tags or a null intent do
 * nothing.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.os.Bundle;

import cn.com.lordavio.ui.base.IntentResultListener;

class PeopleToPeoplePayResultListener implements IntentResultListener {

    final PeopleToPeoplePayActivity activity;

    PeopleToPeoplePayResultListener(PeopleToPeoplePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            int closeTag = bundle.getInt("closeTag");
            if (closeTag == 3) {
                try {
                    // The dialog is shown first because PeopleToPeoplePayStatusCallback dismisses
                    // it when the query replies.
                    activity.activity.showDialog();
                    activity.queryPayState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (closeTag == 4) {
                activity.finishWithTag(5);
            }
        }
    }
}
