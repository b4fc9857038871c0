package cn.com.braretro.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects an edit when the result would have more integer or decimal digits than allowed.
 */
class DecimalInputFilter implements InputFilter {
	private final String pattern;
	
	DecimalInputFilter(int intDigits, int decDigits) {
		pattern = "\\d{0," + intDigits + "}(\\.\\d{0," + decDigits + "})?";
	}
	
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
				+ dest.subSequence(dend, dest.length());
		if (result.matches(pattern)) {
			return null;
		}
		return dest.subSequence(dstart, dend);
	}
}
