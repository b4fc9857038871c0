/*
 * Runnable queued by UsernameFocusListener that forces the soft keyboard open for LoginFragment's
 * static usernameInput field. The fragment must still be attached when it runs, because
 * getActivity() supplies the input method service.
 */
package cn.com.lordavio.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class UsernameShowKeyboardTask implements Runnable {

	final UsernameFocusListener callback;

	UsernameShowKeyboardTask(UsernameFocusListener callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		InputMethodManager inputManager = (InputMethodManager) this.callback.fragment
				.getActivity().getSystemService(
						Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(LoginFragment.usernameInput,
				InputMethodManager.SHOW_FORCED);
	}
}
