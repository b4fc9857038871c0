/*
 * Button on the problem screen that opens CrowdFundRuleActivity through startForwardIntent.
 */
package cn.com.lordavio.ui.crowdfund;

import android.view.View;

class ProblemRuleClickListener implements View.OnClickListener {
    final CrowdFundProblemActivity activity;

    ProblemRuleClickListener(CrowdFundProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startForwardIntent(CrowdFundRuleActivity.class);
    }
}
