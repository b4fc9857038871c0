/*
 * Caches the five text views of one fee row, so UtilityFeeListAdapter can rebind recycled rows
 * without lookups.
 */
package cn.com.braretro.adapter;

import android.widget.TextView;

class UtilityFeeViewHolder {
    final UtilityFeeListAdapter adapter;

    UtilityFeeViewHolder(UtilityFeeListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView feeTypeText;
    TextView cifText;
    TextView regionText;
    TextView payerAccountText;
    TextView remarkText;
}
