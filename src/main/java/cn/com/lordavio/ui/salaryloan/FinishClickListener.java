/*
 * On click, sets result code 100 on SalaryLoan_FinishActivity so its caller receives that code,
 * then finishes it and applies a transition.
 */
package cn.com.lordavio.ui.salaryloan;

import android.view.View;

import cn.com.braretro.util.ActivityTransitionUtils;

class FinishClickListener implements View.OnClickListener {
    final SalaryLoan_FinishActivity activity;

    FinishClickListener(SalaryLoan_FinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(100);
        activity.finish();
        ActivityTransitionUtils.applyTransition(activity, 0, 1);
    }
}
