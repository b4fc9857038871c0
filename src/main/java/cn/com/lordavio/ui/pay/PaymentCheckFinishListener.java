/*
 * Closes the payment check screen by finishing its activity when the view this listener is
 * attached to is clicked.
 */
package cn.com.lordavio.ui.pay;

import android.view.View;

class PaymentCheckFinishListener implements View.OnClickListener {
    final PaymentCheckActivity activity;

    PaymentCheckFinishListener(PaymentCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
