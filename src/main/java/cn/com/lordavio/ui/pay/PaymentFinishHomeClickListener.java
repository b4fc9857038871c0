/*
 * Goes from the payment finish screen to the payment menu list by starting
 * PaymentMenuListActivity; the finish activity itself is not finished here.
 */
package cn.com.lordavio.ui.pay;

import android.content.Intent;
import android.view.View;

class PaymentFinishHomeClickListener implements View.OnClickListener {

    final PaymentFinishActivity activity;

    PaymentFinishHomeClickListener(PaymentFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(activity, PaymentMenuListActivity.class);
        activity.startActivity(intent);
    }
}
