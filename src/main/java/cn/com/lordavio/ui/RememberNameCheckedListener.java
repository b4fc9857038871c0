/*
 * Writes every checked-state change of the button it listens to into the activity's preferences
 * under "RememberName", storing the new state as a boolean.
 */
package cn.com.lordavio.ui;

import android.widget.CompoundButton;

class RememberNameCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final LoginFragment fragment;

	RememberNameCheckedListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.fragment.activity.preferences.putBoolean("RememberName",
				isChecked);
	}
}
