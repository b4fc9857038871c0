/*
 * Button on the product list screen that opens CrowdFundProblemActivity through
 * startForwardIntent.
 */
package cn.com.lordavio.ui.crowdfund;

import android.view.View;

class ProblemClickListener implements View.OnClickListener {
    final CrowdFund_QryListActivity activity;

    ProblemClickListener(CrowdFund_QryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startForwardIntent(CrowdFundProblemActivity.class);
    }
}
