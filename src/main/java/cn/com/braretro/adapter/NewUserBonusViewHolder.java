/*
 * Caches the type, amount and status text views of one bonus row, so NewUserBonusAdapter can reuse
 * them.
 */
package cn.com.braretro.adapter;

import android.widget.TextView;

class NewUserBonusViewHolder {
    final NewUserBonusAdapter adapter;
    TextView typeView;
    TextView amountView;
    TextView statusView;

    NewUserBonusViewHolder(NewUserBonusAdapter adapter) {
        this.adapter = adapter;
    }
}
