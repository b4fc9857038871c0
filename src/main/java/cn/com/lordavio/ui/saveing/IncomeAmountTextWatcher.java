/*
 * Recomputes the projected maturity amount each time the deposit amount text changes, using the
 * rate held in rateValue and the selected term. The result is amount plus amount times rate
 * percent times a term factor, formatted by moneyFormat with the currency unit appended; empty or
 * unparseable input clears the result.
 */
package cn.com.lordavio.ui.saveing;

import android.text.Editable;
import android.text.TextWatcher;

class IncomeAmountTextWatcher implements TextWatcher{
	final SaveIncome_CalculateActivity activity;
	IncomeAmountTextWatcher(SaveIncome_CalculateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			Double input;
			try {
				// Text such as a lone decimal point fails parsing and clears the result rather
				// than throwing.
				input = Double.parseDouble(s.toString());
			} catch (NumberFormatException e) {
				activity.resultView.setText("");
				return;
			}
			Double rate = Double.parseDouble(activity.rateValue);
			// The term is the spinner position (0 to 5, shortest to longest, the order of
			// IncomeRatesCallback's list), and it decides the multiplier.
			if (activity.rateSpinner.getSelectedItemPosition() == 0) {
				// Example: amount 10000 and rate 1.5 at position 0 give 10000 + 10000 * 1.5 / 4 /
				// 100 = 10037.5; position 5 with rate 2.75 gives 10000 + 1375 = 11375.
				activity.resultView.setText(String.valueOf(activity.moneyFormat.format(input + input
						* rate / 4 / 100))
						+ "元");
			} else if (activity.rateSpinner.getSelectedItemPosition() == 1) {
				activity.resultView.setText(String.valueOf(activity.moneyFormat.format(input + input
						* rate / 2 / 100))
						+ "元");
			} else if (activity.rateSpinner.getSelectedItemPosition() == 2) {
				activity.resultView.setText(String.valueOf(activity.moneyFormat.format(input + input
						* rate / 100))
						+ "元");
			} else if (activity.rateSpinner.getSelectedItemPosition() == 3) {
				activity.resultView.setText(String.valueOf(activity.moneyFormat.format(input + input
						* rate * 2 / 100))
						+ "元");
			} else if (activity.rateSpinner.getSelectedItemPosition() == 4) {
				activity.resultView.setText(String.valueOf(activity.moneyFormat.format(input + input
						* rate * 3 / 100))
						+ "元");
			} else if (activity.rateSpinner.getSelectedItemPosition() == 5) {
				activity.resultView.setText(String.valueOf(activity.moneyFormat.format(input + input
						* rate * 5 / 100))
						+ "元");
			}
		} else {
			activity.resultView.setText("");
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) { }

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) { }

}
