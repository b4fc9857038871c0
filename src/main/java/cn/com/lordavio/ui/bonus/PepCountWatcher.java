/*
 * Keeps the amount field at ten times the number typed in the people-count field and recomputes it
 * after every edit.
 */
package cn.com.lordavio.ui.bonus;

import android.text.Editable;
import android.text.TextWatcher;

class PepCountWatcher implements TextWatcher {
	final StartBobusActivity activity;

	PepCountWatcher(StartBobusActivity startBobusActivity) {
		this.activity = startBobusActivity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = activity.pepCountInput.getText().toString();
		// For example, "3" gives "30.0", because String.valueOf on a double keeps the decimal
		// part. Blank or whitespace-only input clears the amount.
		if (text.trim().length() > 0) {
			Double count = Double.parseDouble(text);
			activity.amountText.setText(String.valueOf(count * 10));
		} else {
			activity.amountText.setText("");
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
