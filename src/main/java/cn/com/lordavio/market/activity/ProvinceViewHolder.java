/*
 * Caches the name view of a province row so ProvinceAdapter can rebind recycled rows without
 * another lookup.
 */
package cn.com.lordavio.market.activity;

import android.widget.TextView;

/**
 * @ClassName: ProvinceViewHolder
 */
class ProvinceViewHolder {
    final ProvinceAdapter owner;
    TextView nameView;

    ProvinceViewHolder(ProvinceAdapter adapter) {
        owner = adapter;
    }
}
