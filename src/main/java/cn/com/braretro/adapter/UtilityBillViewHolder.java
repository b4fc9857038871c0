/*
 * Caches the seven text views of one utility bill row, so UtilityBillListAdapter can rebind a
 * recycled row without repeated findViewById calls.
 */
package cn.com.braretro.adapter;

import android.widget.TextView;

class UtilityBillViewHolder {
    final UtilityBillListAdapter adapter;

    UtilityBillViewHolder(UtilityBillListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView seqText;
    TextView termDateText;
    TextView billTypeText;
    TextView regionText;
    TextView userNoText;
    TextView amountText;
    TextView channelText;
}
