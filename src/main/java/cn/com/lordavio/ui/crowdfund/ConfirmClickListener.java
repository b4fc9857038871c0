/*
 * Submit button on the part-crowdfund confirm screen: joinCrowdFund runs only when validateInputs
 * returns true, so invalid input sends nothing.
 */
package cn.com.lordavio.ui.crowdfund;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final PartCrowdFund_ConfirmActivity activity;

    ConfirmClickListener(PartCrowdFund_ConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.validateInputs()) {
            activity.joinCrowdFund();
        }
    }
}
