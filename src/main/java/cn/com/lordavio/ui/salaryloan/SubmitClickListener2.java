/*
 * On click, calls requestLoanInfo on SalaryLoanMainActivity only when its validateInput returns
 * true. Otherwise the click does nothing here.
 */
package cn.com.lordavio.ui.salaryloan;

import android.view.View;

class SubmitClickListener2 implements View.OnClickListener {

    final SalaryLoanMainActivity activity;

    SubmitClickListener2(SalaryLoanMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput()) {
            activity.requestLoanInfo();
        }
    }
}
