/*
 * Caches the name view of a district row so DistrictAdapter can rebind recycled rows without
 * another lookup.
 */
package cn.com.lordavio.market.activity;

import android.widget.TextView;

/**
 * @ClassName: DistrictViewHolder
 */
class DistrictViewHolder {
    final DistrictAdapter owner;
    TextView nameView;

    DistrictViewHolder(DistrictAdapter adapter) {
        owner = adapter;
    }
}
