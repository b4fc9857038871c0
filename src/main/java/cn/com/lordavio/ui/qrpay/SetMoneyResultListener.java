/*
 * Receives the amount chosen on SetMoneyOfPToPActivity. It stores the money extra, shows it
 * formatted after a ¥ sign, sets amountSet, changes amountView's text and requests a new QR code.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.view.View;

import cn.com.braretro.util.MoneyFormatter;
import cn.com.lordavio.ui.base.IntentResultListener;

class SetMoneyResultListener implements IntentResultListener {

    final PeopleToPeopleClearMoneyClickListener owner;

    SetMoneyResultListener(PeopleToPeopleClearMoneyClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Intent intent) {
        // A null intent changes nothing, so the earlier amount and flag stay as they were.
        if (intent != null) {

            owner.activity.amount = intent.getStringExtra("money");
            owner.activity.amountLabel.setText("¥" + MoneyFormatter.formatMoney((Object) owner.activity.amount));
            owner.activity.amountLabel.setVisibility(View.VISIBLE);
            // With amountSet true, the next click on PeopleToPeopleClearMoneyClickListener clears
            // the amount instead of opening this screen.
            owner.activity.amountSet = true;
            owner.activity.amountView.setText("清除金额");
            try {
                owner.activity.requestQrCode();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
