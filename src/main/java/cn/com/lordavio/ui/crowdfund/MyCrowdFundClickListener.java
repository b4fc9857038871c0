/*
 * Button on the product list screen that opens the user's own crowdfund list,
 * MyCrowdFund_QryListActivity, through startForwardIntent.
 */
package cn.com.lordavio.ui.crowdfund;

import android.view.View;

class MyCrowdFundClickListener implements View.OnClickListener {
    final CrowdFund_QryListActivity activity;

    MyCrowdFundClickListener(CrowdFund_QryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startForwardIntent(MyCrowdFund_QryListActivity.class);
    }
}
