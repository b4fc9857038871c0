/*
 * Click handler that hands the detail screen's current crowdfund record to its cancel step,
 * toNextCancelActivity.
 */
package cn.com.lordavio.ui.crowdfund;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final MyCrowdFund_QryDetailActivity activity;

    CancelClickListener(MyCrowdFund_QryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toNextCancelActivity(activity.info);
    }
}
