/*
 * On click, if isAmountValid accepts the entered amount, returns it trimmed in the "money" extra
 * through finishActForResult. An invalid amount leaves the screen open.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.view.View;

class SetMoneyConfirmClickListener implements View.OnClickListener {

    final SetMoneyOfPToPActivity activity;

    SetMoneyConfirmClickListener(SetMoneyOfPToPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isAmountValid()) {

            Intent intent = new Intent();
            // SetMoneyResultListener reads this same "money" key.
            intent.putExtra("money", activity.amountEdit.getText().toString().trim());
            activity.activity.finishActForResult(intent);
        }

    }
}
