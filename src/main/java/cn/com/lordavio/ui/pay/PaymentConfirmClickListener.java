/*
 * Handles the confirm button of the payment confirm screen: the activity's submitPayment is called
 * only after its validatePassword check returns true.
 */
package cn.com.lordavio.ui.pay;

import android.view.View;

class PaymentConfirmClickListener implements View.OnClickListener {
    final PaymentConfirmActivity activity;

    PaymentConfirmClickListener(PaymentConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Nothing is submitted unless validatePassword passes.
        if (!activity.validatePassword()) {
            return;
        }

        activity.submitPayment();
    }
}
