/*
 * Caches the two image views and four text views of one favourite-shop row, so
 * ShopCollectionAdapter can rebind recycled rows without new lookups.
 */
package cn.com.braretro.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ShopViewHolder {
    final ShopCollectionAdapter adapter;
    ImageView photoView;
    ImageView logoView;
    TextView titleView;
    TextView deleteView;
    TextView shopNameView;
    TextView subtitleView;

    ShopViewHolder(ShopCollectionAdapter adapter) {
        this.adapter = adapter;
    }
}
