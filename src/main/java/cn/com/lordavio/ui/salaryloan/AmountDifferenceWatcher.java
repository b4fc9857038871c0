/*
 * Recomputes the disposable balance from the monthly income and living expense fields of
 * SalaryLoanMainActivity after a watched field changes. It writes incomeSum, expenseSum,
 * disposableIncome and balanceText on that activity. Only afterTextChanged does anything.
 */
package cn.com.lordavio.ui.salaryloan;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.braretro.util.StringFormatUtils;

class AmountDifferenceWatcher implements TextWatcher {
    final SalaryLoanMainActivity activity;

    AmountDifferenceWatcher(SalaryLoanMainActivity activity) {
        this.activity = activity;
    }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields are read again on each edit once both fields are non-empty. The balance is income
            // minus living expense, e.g. 8000 - 3000 = 5000.
            if (s.length() > 0 && activity.monthlyIncomeEdit.getText().length() > 0
                    && activity.livingExpenseEdit.getText().length() > 0) {
                // The parsed amounts are stored on the activity, not in locals. If any required
                // field is empty, nothing is written and balanceText keeps its previous value.
                activity.incomeSum = Double.parseDouble(activity.monthlyIncomeEdit.getText().toString());
                activity.expenseSum = Double.parseDouble(activity.livingExpenseEdit.getText().toString());

                activity.disposableIncome = activity.incomeSum - activity.expenseSum;
                // String.valueOf turns the double into text such as 5000.0 before
                // formatMoneyWithCurrency formats it.
                activity.balanceText.setText(StringFormatUtils.formatMoneyWithCurrency(String
                        .valueOf(activity.disposableIncome)));
            }
        }
    }
