package cn.com.lordavio.ui.register;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A changed card number drops the bank found for the old one, so the bank must be queried again
 * before registering.
 */
class AccountNoTextWatcher implements TextWatcher {

	final AutoRegister_EnterActivity activity;

	AccountNoTextWatcher(AutoRegister_EnterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.initialized = false;
		activity.bankNameView.setText("");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
