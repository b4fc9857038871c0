/*
 * Recomputes the balance after a watched field changes, using the income, living expense and other
 * payment fields of SalaryLoanMainActivity. Each parsed amount and the result are stored on the
 * activity, and the result is shown in balanceText. Only afterTextChanged does anything.
 */
package cn.com.lordavio.ui.salaryloan;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.braretro.util.StringFormatUtils;

class ThreeAmountWatcher implements TextWatcher {
    final SalaryLoanMainActivity activity;

    ThreeAmountWatcher(SalaryLoanMainActivity activity) {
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
            // Writes the same disposableIncome and balanceText as AmountDifferenceWatcher, but
            // also subtracts other payments, which count as 0 while empty. For example,
            // 8000 - 3000 - 1000 = 4000.
            String otherPay = activity.otherPayEdit.getText().toString();
            // This uses string equality instead of length checks, with the same effect: the edited
            // field, income and expense must all be non-empty. Otherwise balanceText keeps its
            // previous value.
            if (!s.toString().equals("") && !activity.monthlyIncomeEdit.getText().toString().equals("")
                    && !activity.livingExpenseEdit.getText().toString().equals("")) {
                activity.incomeSum = Double.parseDouble(activity.monthlyIncomeEdit.getText().toString());
                activity.expenseSum = Double.parseDouble(activity.livingExpenseEdit.getText().toString());
                activity.otherPaySum = otherPay.equals("") ? 0 : Double.parseDouble(otherPay);
                activity.disposableIncome = activity.incomeSum - activity.expenseSum - activity.otherPaySum;
                activity.balanceText.setText(StringFormatUtils.formatMoneyWithCurrency(String
                        .valueOf(activity.disposableIncome)));
            }

        }
    }
