/*
 * Toggles a fixed amount on the receiving QR code. When an amount is set, a click clears it and
 * requests a new code. Otherwise it opens SetMoneyOfPToPActivity and hands the result to
 * SetMoneyResultListener.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.view.View;

class PeopleToPeopleClearMoneyClickListener implements View.OnClickListener {

    final PeopleToPeopleActivity activity;

    PeopleToPeopleClearMoneyClickListener(PeopleToPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.amountSet) {
            // Amount, label and amountSet are reset together before the new request, so the next
            // click opens the amount screen again.
            activity.amount = "";
            activity.amountLabel.setText("");
            activity.amountLabel.setVisibility(View.GONE);
            activity.amountSet = false;
            try {
                activity.requestQrCode();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent i = new Intent(activity, SetMoneyOfPToPActivity.class);
            activity.activity.startAcForResult(i, new SetMoneyResultListener(this));
        }

    }
}
