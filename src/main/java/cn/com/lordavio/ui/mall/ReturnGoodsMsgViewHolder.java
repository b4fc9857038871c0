/*
 * Caches the three TextViews of one refund message row; they are filled once when
 * ReturnGoodsMsgAdapter inflates the row and reused when it is recycled.
 */
package cn.com.lordavio.ui.mall;

import android.widget.TextView;

/**
 * 视图持有者
 */
class ReturnGoodsMsgViewHolder {
    final ReturnGoodsMsgAdapter adapter;
    TextView titleView;
    TextView amountView;
    TextView timeView;

    ReturnGoodsMsgViewHolder(ReturnGoodsMsgAdapter adapter) {
        this.adapter = adapter;
    }
}
