/*
 * Join button on the entry screen: submitJoin runs only after validateAmount returns true, so a
 * rejected amount sends no request.
 */
package cn.com.lordavio.ui.crowdfund;

class EnterClickListener implements android.view.View.OnClickListener {
    final PartCrowdFund_EnterActivity activity;

    EnterClickListener(PartCrowdFund_EnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        if (activity.validateAmount()) {
            activity.submitJoin();
        }
    }
}
