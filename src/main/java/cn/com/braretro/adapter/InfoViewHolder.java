/*
 * Caches a title and a value text view for a row of BonusListAdapter.
 */
package cn.com.braretro.adapter;

import android.widget.TextView;

class InfoViewHolder {
    final BonusListAdapter owner;

    InfoViewHolder(BonusListAdapter owner) {
        this.owner = owner;
    }

    TextView titleText;
    TextView valueText;
}
