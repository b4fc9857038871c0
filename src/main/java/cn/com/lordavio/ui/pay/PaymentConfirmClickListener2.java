/*
 * Submit handler for water and electricity payments: once the client number passes validation, it
 * starts the water or electricity query chosen by the feeType that FeeTypeSelectedListener set.
 */
package cn.com.lordavio.ui.pay;

import android.view.View;

/** 水/电费用缴费 */
class PaymentConfirmClickListener2 implements View.OnClickListener {

    final PaymentMainActivity activity;

    PaymentConfirmClickListener2(PaymentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateClientNo()) {
            if (activity.feeType == "1") {
                activity.queryWater();
            } else if (activity.feeType == "2") {
                activity.queryElect();
            }
        }
    }

}
