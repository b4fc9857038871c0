/*
 * Close button on the cancel finish screen: it sets result code 100 and finishes, passing that
 * code back to the screen that opened it.
 */
package cn.com.lordavio.ui.crowdfund;

import android.view.View;

class FinishCloseClickListener implements View.OnClickListener {
    final MyCrowdFund_FinishActivity activity;

    FinishCloseClickListener(MyCrowdFund_FinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(100);
        activity.finish();
    }
}
