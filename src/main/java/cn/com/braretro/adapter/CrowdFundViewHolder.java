/*
 * Caches the text views of one crowdfunding row, so CrowdFundAdapter can rebind a recycled row
 * without looking them up again.
 */
package cn.com.braretro.adapter;

import android.widget.TextView;

class CrowdFundViewHolder {
    final CrowdFundAdapter adapter;
    TextView stateView;
    TextView codeView;
    TextView nameView;
    TextView moneyView;
    TextView extraView;

    CrowdFundViewHolder(CrowdFundAdapter adapter) {
        this.adapter = adapter;
    }
}
