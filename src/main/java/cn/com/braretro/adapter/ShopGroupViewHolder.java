/*
 * Caches the shop name text view of one header row in OrderExpandableAdapter.
 */
package cn.com.braretro.adapter;

import android.widget.TextView;

class ShopGroupViewHolder {
    final OrderExpandableAdapter adapter;

    ShopGroupViewHolder(OrderExpandableAdapter adapter) {
        this.adapter = adapter;
    }

    TextView shopNameText;
}
