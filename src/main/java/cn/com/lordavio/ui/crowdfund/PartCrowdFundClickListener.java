/*
 * Button on the product list screen that opens PartCrowdFund_QryActivity through
 * startForwardIntent.
 */
package cn.com.lordavio.ui.crowdfund;

import android.view.View;

class PartCrowdFundClickListener implements View.OnClickListener {
    final CrowdFund_QryListActivity activity;

    PartCrowdFundClickListener(CrowdFund_QryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startForwardIntent(PartCrowdFund_QryActivity.class);
    }
}
