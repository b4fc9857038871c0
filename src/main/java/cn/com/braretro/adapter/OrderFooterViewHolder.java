/*
 * Caches the views of one row for OrderItemAdapter. These are the goods image and texts, a
 * divider, an action layout with comment, pay and cancel buttons, and an invoice type text.
 */
package cn.com.braretro.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class OrderFooterViewHolder {
    final OrderItemAdapter adapter;

    OrderFooterViewHolder(OrderItemAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView image;
    TextView nameText;
    TextView priceText;
    TextView countText;
    TextView amountText;
    View divider;
    Button commentButton;
    TextView invoiceTypeText;
    LinearLayout actionLayout;
    Button payButton;
    Button cancelButton;
}
