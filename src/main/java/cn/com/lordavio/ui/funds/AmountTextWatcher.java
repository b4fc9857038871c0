package cn.com.lordavio.ui.funds;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Amounts above 50000 go to a bank chosen in the spinners (see submitTransfer), so the bank
 * section shows for them; the provinces are loaded the first time it shows.
 */
class AmountTextWatcher implements TextWatcher {
	
	final FundsTransOut_EnterActivity activity;
	
	AmountTextWatcher(FundsTransOut_EnterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		double amount = 0;
		try {
			amount = Double.parseDouble(s.toString());
		} catch (NumberFormatException e) {
		}
		if (amount > 50000) {
			activity.bankInfoLayout.setVisibility(View.VISIBLE);
			if (activity.firstLoad) {
				activity.firstLoad = false;
				activity.loadProvinces();
			}
		} else {
			activity.bankInfoLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
