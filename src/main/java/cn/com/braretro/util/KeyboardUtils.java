/*
 * Lazily created shared helper that hides the soft keyboard. It asks the input method service to
 * close input for the given EditText's window, passing no extra flags.
 */
package cn.com.braretro.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
	private static KeyboardUtils instance;
	
	public static KeyboardUtils getInstance() {
		if (instance == null) {
			instance = new KeyboardUtils();
		}
		
		return instance;
	}
	
	/**
	 * input_method is the value of Context.INPUT_METHOD_SERVICE.
	 */
	public void hideKeyboard(Context context, EditText editText) {
		((InputMethodManager) context.getSystemService("input_method"))
				.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
}
