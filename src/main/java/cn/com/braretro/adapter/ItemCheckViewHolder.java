/*
 * Caches a check box with name and price text views for a row, tied to its OrderItemAdapter.
 */
package cn.com.braretro.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class ItemCheckViewHolder {
    final OrderItemAdapter adapter;

    ItemCheckViewHolder(OrderItemAdapter adapter) {
        this.adapter = adapter;
    }

    CheckBox checkBox;
    TextView nameText;
    TextView priceText;
}
