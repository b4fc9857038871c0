/*
 * Guards the salary loan submit: a click posts the application only when validateInput passes, and
 * a failing check has already shown its own toast.
 */
package cn.com.lordavio.ui.salaryloan;

import android.view.View;

class SubmitClickListener implements View.OnClickListener
{
    final SalaryLoanConfrimActivity activity;
    
    SubmitClickListener(SalaryLoanConfrimActivity activity)
    {
        this.activity = activity;
        
    }
    
    @Override
    public void onClick(View v)
    {
        if (activity.validateInput()) {
            activity.submitLoan();
        }
    }
}
