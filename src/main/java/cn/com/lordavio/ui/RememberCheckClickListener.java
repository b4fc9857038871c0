/*
 * Click listener that flips the LoginFragment remember checkbox on each click. Because it calls
 * setChecked, any checked-change listener registered on that box is notified of the new state.
 */
package cn.com.lordavio.ui;

import android.view.View;

class RememberCheckClickListener implements View.OnClickListener {

	final LoginFragment fragment;

	RememberCheckClickListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (this.fragment.rememberCheckBox.isChecked()) {
			this.fragment.rememberCheckBox.setChecked(false);
		} else {
			this.fragment.rememberCheckBox.setChecked(true);
		}
	}
}
