/*
 * Reacts to a new term in the rate spinner: it copies that term's rate into rateValue, clears the
 * result, and if the amount field contains a digit saves the amount in amountValue and recomputes
 * amount plus interest with the same term factors as the amount watcher.
 */
package cn.com.lordavio.ui.saveing;

import android.view.View;
import android.widget.AdapterView;

class IncomeTermSelectedListener implements AdapterView.OnItemSelectedListener {
	final SaveIncome_CalculateActivity activity;
	IncomeTermSelectedListener(SaveIncome_CalculateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		Double rate;

		switch (position) {
		case 0:
			// rateValue is what IncomeAmountTextWatcher reads later, so choosing a term also fixes
			// the rate used for amounts typed afterwards.
			activity.rateValue = activity.threeMonthRate;
			activity.resultView.setText("");

			rate = Double.parseDouble(activity.rateValue);
			// The field must contain at least one digit, so an empty field leaves the result
			// cleared.
			if (activity.amountInput.getText().toString().matches(".*\\d.*")) {
				activity.amountValue = Double.parseDouble(activity.amountInput.getText().toString());
				// Three months divides the rate by 4: amount 8000 at rate 2 gives 8000 + 8000 * 2
				// / 4 / 100 = 8040.
				activity.resultView.setText(String.valueOf(activity.moneyFormat.format(activity.amountValue + activity.amountValue * rate / 4 / 100)) + "元");
			}

			// Only this branch calls toQueryData, and it does so whether or not an amount was
			// entered.
			activity.toQueryData();
			break;
		case 1:
			activity.rateValue = activity.sixMonthRate;
			activity.resultView.setText("");

			rate = Double.parseDouble(activity.rateValue);
			if (activity.amountInput.getText().toString().matches(".*\\d.*")) {
				activity.amountValue = Double.parseDouble(activity.amountInput.getText().toString());
				// Six months halves the rate: 8000 at rate 2 gives 8080.
				activity.resultView.setText(String.valueOf(activity.moneyFormat.format(activity.amountValue + activity.amountValue * rate / 2 / 100)) + "元");
			}
			break;
		case 2:
			activity.rateValue = activity.oneYearRate;
			activity.resultView.setText("");

			rate = Double.parseDouble(activity.rateValue);
			if (activity.amountInput.getText().toString().matches(".*\\d.*")) {
				activity.amountValue = Double.parseDouble(activity.amountInput.getText().toString());
				activity.resultView.setText(String.valueOf(activity.moneyFormat.format(activity.amountValue + activity.amountValue * rate / 100)) + "元");
			}
			break;
		case 3:
			activity.rateValue = activity.twoYearRate;
			activity.resultView.setText("");

			rate = Double.parseDouble(activity.rateValue);
			if (activity.amountInput.getText().toString().matches(".*\\d.*")) {
				activity.amountValue = Double.parseDouble(activity.amountInput.getText().toString());
				// Two years doubles it: 8000 at rate 2 gives 8000 + 320 = 8320.
				activity.resultView.setText(String.valueOf(activity.moneyFormat.format(activity.amountValue + activity.amountValue * rate * 2 / 100)) + "元");
			}
			break;
		case 4:
			activity.rateValue = activity.threeYearRate;
			activity.resultView.setText("");

			rate = Double.parseDouble(activity.rateValue);
			if (activity.amountInput.getText().toString().matches(".*\\d.*")) {
				activity.amountValue = Double.parseDouble(activity.amountInput.getText().toString());
				activity.resultView.setText(String.valueOf(activity.moneyFormat.format(activity.amountValue + activity.amountValue * rate * 3 / 100)) + "元");
			}
			break;
		case 5:
			activity.rateValue = activity.fiveYearRate;
			activity.resultView.setText("");

			rate = Double.parseDouble(activity.rateValue);
			if (activity.amountInput.getText().toString().matches(".*\\d.*")) {
				activity.amountValue = Double.parseDouble(activity.amountInput.getText().toString());
				// Five years multiplies by 5: 8000 at rate 2 gives 8800.
				activity.resultView.setText(String.valueOf(activity.moneyFormat.format(activity.amountValue + activity.amountValue * rate * 5 / 100)) + "元");
			}
			break;
		// Positions beyond 5 leave rateValue and the result unchanged.
		default:
			break;
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) { }

}
