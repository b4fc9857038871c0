/*
 * Holds one amount row's title, description and check views, so getView can rebind a recycled row
 * without looking them up again.
 */
package cn.com.lordavio.ui.qrpay;

import android.widget.ImageView;
import android.widget.TextView;

public class AmountViewHolder {
    public TextView titleView;
    public TextView descView;
    public ImageView checkView;
    final AmountListAdapter adapter;

    public AmountViewHolder(AmountListAdapter adapter) {
        this.adapter = adapter;
    }
}
