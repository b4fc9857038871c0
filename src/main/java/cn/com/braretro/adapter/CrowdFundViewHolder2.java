/*
 * Caches one crowd fund row's four text views, so CrowdFundListAdapter can rebind a recycled row
 * without lookups.
 */
package cn.com.braretro.adapter;

import android.widget.TextView;

class CrowdFundViewHolder2 {
    final CrowdFundListAdapter adapter;

    CrowdFundViewHolder2(CrowdFundListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView productName;
    TextView productRate;
    TextView productPeriod;
    TextView remainMoney;
}
