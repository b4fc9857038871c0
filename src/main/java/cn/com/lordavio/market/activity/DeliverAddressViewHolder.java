/*
 * Per-row holder for DeliverAddressAdapter that caches the row's text view so recycled rows skip
 * findViewById.
 */
package cn.com.lordavio.market.activity;

import android.widget.TextView;

class DeliverAddressViewHolder {
    final DeliverAddressAdapter adapter;
    TextView addressText;

    DeliverAddressViewHolder(DeliverAddressAdapter deliveraddressadapter) {
        this.adapter = deliveraddressadapter;
    }
}
