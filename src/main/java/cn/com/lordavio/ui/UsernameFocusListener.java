/*
 * When the view it is attached to gains focus, waits 200 ms and then runs UsernameShowKeyboardTask
 * to force the soft keyboard open. Losing focus does nothing.
 */
package cn.com.lordavio.ui;

import android.os.Handler;
import android.view.View;

class UsernameFocusListener implements View.OnFocusChangeListener {

	final LoginFragment fragment;

	UsernameFocusListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View v, boolean focused) {
		if (focused) {
			new Handler().postDelayed(new UsernameShowKeyboardTask(this),
					200L);
		}
	}
}
