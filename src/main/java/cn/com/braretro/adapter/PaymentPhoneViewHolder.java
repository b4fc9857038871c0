/*
 * Caches the five text views of one phone-fee row, so PaymentPhoneListAdapter can rebind recycled
 * rows without lookups.
 */
package cn.com.braretro.adapter;

import android.widget.TextView;

class PaymentPhoneViewHolder {
    final PaymentPhoneListAdapter adapter;

    PaymentPhoneViewHolder(PaymentPhoneListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView feeLabel;
    TextView operatorText;
    TextView mobileText;
    TextView payerAccountText;
    TextView remarkText;
}
