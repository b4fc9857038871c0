/*
 * Keeps SalaryLoanMainActivity.loanTerm equal to the spinner's selected item. The cast to String
 * requires the adapter to hold strings. Clearing the selection leaves the last value in place.
 */
package cn.com.lordavio.ui.salaryloan;

import android.view.View;
import android.widget.AdapterView;

class SelectionListener implements AdapterView.OnItemSelectedListener {
    final SalaryLoanMainActivity activity;

    SelectionListener(SalaryLoanMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.loanTerm = (String) parent.getSelectedItem();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
