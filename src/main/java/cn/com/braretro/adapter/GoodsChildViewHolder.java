/*
 * Caches the views of one goods row in OrderExpandableAdapter. These are the goods texts, the
 * shop's express and invoice texts, the thumbnail, and the three clickable row layouts that get
 * listeners on each bind.
 */
package cn.com.braretro.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class GoodsChildViewHolder {
    final OrderExpandableAdapter adapter;

    GoodsChildViewHolder(OrderExpandableAdapter adapter) {
        this.adapter = adapter;
    }

    TextView nameText;
    TextView priceText;
    TextView countText;
    ImageView thumbnail;
    TextView expressText;
    TextView expressPriceText;
    TextView invoiceTypeText;
    TextView invoiceTitleText;
    RelativeLayout expressRow;
    RelativeLayout invoiceRow;
    RelativeLayout detailRow;
    TextView skuText;
}
