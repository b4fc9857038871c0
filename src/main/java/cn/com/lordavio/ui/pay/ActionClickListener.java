/*
 * Click handler that, on each click of its view, tells the payment screen to clear its inputs.
 */
package cn.com.lordavio.ui.pay;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final PaymentMainActivity activity;

    ActionClickListener(PaymentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearInputs();
    }
}
