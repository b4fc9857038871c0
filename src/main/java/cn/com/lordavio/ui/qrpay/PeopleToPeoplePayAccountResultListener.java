/*
 * Handles the result of the account picker on the pay screen. When the returned extras carry
 * closeTag 1, the payer label is rewritten with the last four characters of QrCodeBean's PayAcNo.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.ui.base.IntentResultListener;

class PeopleToPeoplePayAccountResultListener implements IntentResultListener {

    final PeopleToPeoplePayActivity activity;

    PeopleToPeoplePayAccountResultListener(PeopleToPeoplePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Intent intent) {
        // A null intent or any other closeTag leaves the label as it was.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            int closeTag = bundle.getInt("closeTag");
            if (closeTag == 1) {
                activity.payeeView.setText("使用电子帐户(尾号" + FormatUtils.getLastFourChars(QrCodeBean.getInstance().PayAcNo) + ")付款");

            }
        }
    }
}
