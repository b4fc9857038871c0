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
            // also subtracts other payments. For example, 8000 - 3000 - 1000 = 4000.
            if (!s.toString().equals("")) {
                activity.incomeSum = Double.parseDouble(activity.monthlyIncomeEdit.getText().toString());
                activity.expenseSum = Double.parseDouble(activity.livingExpenseEdit.getText().toString());
                activity.surplus = Double.parseDouble(activity.otherPayEdit.getText().toString());
                activity.disposableIncome = activity.incomeSum - activity.expenseSum - activity.surplus;
                activity.balanceText.setText(StringFormatUtils.formatMoneyWithCurrency(String
                        .valueOf(activity.disposableIncome)));
            }

        }
    }
