/*
 * String helpers for amounts, account numbers and card numbers. The money path is
 * formatMoneyWithCurrency to normalizeAmount to removeCommas; it then pads the decimals and calls
 * groupThousands before appending 元. Each bind method sets a decimal input filter and adds an
 * AmountTextWatcher built from the given TextView and EditText.
 */
package cn.com.braretro.util;

import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Date;

public class StringFormatUtils {
	public static String reverseString(String text) {
		return (new StringBuffer(text)).reverse().toString();
	}
	
	/**
	 * setFilters replaces any filters already on the field. This variant differs from
	 * bindLimitedAmountInput only in passing 12 instead of 10 to createDecimalFilter.
	 */
	public static void bindAmountInput(EditText editText, TextView textView) {
		editText.setFilters(new InputFilter[] { StringFormatUtils2.createDecimalFilter(12, 2) });
		editText.addTextChangedListener(new AmountTextWatcher(textView, editText));
	}
	
	/**
	 * An array counts as empty when any element is null, an empty String or the epoch Date; an
	 * empty array is not empty. Any other value is empty when it is null, the epoch Date, or
	 * prints as empty text.
	 */
	public static boolean isEmpty(Object value) {
		boolean empty = false;
		int i;
		if (value instanceof Object[]) {
			Object[] values = (Object[]) value;
			
			for (i = 0; i < values.length; ++i) {
				Object item = values[i];
				if (item instanceof Date) {
					if (item.equals(new Date(0L))) {
						empty = true;
						return empty;
					}
				} else if (item == null || "".equals(item)) {
					empty = true;
					return empty;
				}
			}
		} else if (value instanceof Date) {
			if (value.equals(new Date(0L))) {
				empty = true;
			}
		} else if (value == null || "".equals(value.toString())) {
			empty = true;
		}
		
		return empty;
	}
	
	public static String maskAccountNo(String accountNo) {
		// Strings longer than seven chars keep their first and last four, so 1234567890123456
		// becomes 1234****3456. An eight-char input gains the stars without hiding anything.
		// Shorter or null input comes back unchanged.
		if (accountNo != null && !"".equals(accountNo) && accountNo.length() > 7) {
			accountNo = accountNo.substring(0, 4) + "****" + accountNo.substring(accountNo.length() - 4);
		}
		
		return accountNo;
	}
	
	public static void bindLimitedAmountInput(EditText editText, TextView textView) {
		InputFilter[] filters = new InputFilter[] { StringFormatUtils2.createDecimalFilter(10, 2) };
		editText.setFilters(filters);
		editText.addTextChangedListener(new AmountTextWatcher(textView, editText));
	}
	
	public static String formatMoneyWithCurrency(String amount) {
		String value = normalizeAmount(amount);
		String result;
		if (TextUtils.isEmpty(value)) {
			result = "-";
			return result;
		} else {
			// Trace for -123456: it has no dot, so it becomes -123456.00. groupThousands gives
			// -,123,456.00 and 元 is appended. The split finds a lone minus in parts[0], and the
			// rebuild yields -123,456.00元.
			if (".".equals(String.valueOf(value.charAt(0)))) {
				value = "0" + value;
			}
			
			if (!value.contains(".")) {
				value = value + ".00";
			}
			
			// A single decimal digit is padded, so 12.5 becomes 12.50. Values with more than two
			// decimals are kept as they are.
			if (".".equals(value.subSequence(value.length() - 2, value.length() - 1))) {
				value = value + "0";
			}
			
			value = groupThousands(value) + "元";
			String[] parts = value.split("\\,");
			if (parts.length <= 1 || !"-".equals(parts[0])) {
				return value;
			}
			
			// drop the separator that follows a leading minus sign
			value = "-";
			
			for (int i = 1; i < parts.length; ++i) {
				if (i == 1) {
					value = value + parts[i];
				} else {
					value = value + "," + parts[i];
				}
			}
			
			result = value;
			return result;
		}
	}
	
	public static String formatCardNumber(String cardNumber) {
		// cardNumber must be non-null. Nineteen characters give five groups, the last one holding
		// three; empty input gives an empty string.
		String trimmed = cardNumber.trim();
		StringBuffer buffer = new StringBuffer();
		int groupCount;
		if (trimmed.length() % 4 == 0) {
			groupCount = trimmed.length() / 4;
		} else {
			groupCount = trimmed.length() / 4 + 1;
		}
		
		for (int i = 0; i < groupCount; ++i) {
			if (i < groupCount - 1) {
				buffer.append(trimmed.substring(i * 4, (i + 1) * 4) + " ");
			} else {
				buffer.append(trimmed.substring(i * 4, trimmed.length()));
			}
		}
		
		return buffer.toString().trim();
	}
	
	public static String removeCommas(String text) {
		String result = "";
		String[] parts;
		if (text.contains(",")) {
			parts = text.split("\\,");
			
			for (int i = 0; i < parts.length; ++i) {
				result = result + parts[i];
			}
		} else {
			result = text;
		}
		
		return result;
	}
	
	/**
	 * Input must be non-null, since removeCommas calls contains on it. Only an exact 元 or an empty
	 * result becomes 0. Any other text containing 元 loses its last character, which removes the
	 * suffix only when 元 ends the string.
	 */
	public static String normalizeAmount(String amount) {
		String value = removeCommas(amount);
		if ("元".equals(value)) {
			value = "0";
		} else if ("".equals(value)) {
			value = "0";
		} else if (value.contains("元")) {
			value = value.substring(0, value.length() - 1);
		}
		
		return value;
	}
	
	public static String normalizeYuanSuffix(String amount) {
		if ("元".equals(amount)) {
			amount = "0";
		} else if ("".equals(amount)) {
			amount = "0";
		} else if (amount.contains("元")) {
			amount = amount.substring(0, amount.length() - 1);
		}
		
		return amount;
	}
	
	/**
	 * The integer part is reversed and cut into threes: 1234567.89 reverses to 7654321, groups as
	 * 765,432,1 and turns back into 1,234,567.89. When the length is a multiple of three, the
	 * trailing comma left behind is removed. The input needs a dot followed by at least one
	 * character, because parts[1] is always read.
	 */
	public static String groupThousands(String amount) {
		String[] parts = amount.split("\\.");
		String reversed = (new StringBuilder(parts[0])).reverse().toString();
		String grouped = "";
		
		for (int i = 0; i < reversed.length(); ++i) {
			if (i * 3 + 3 > reversed.length()) {
				grouped = grouped + reversed.substring(i * 3, reversed.length());
				break;
			}
			
			grouped = grouped + reversed.substring(i * 3, i * 3 + 3) + ",";
		}
		
		if (grouped.endsWith(",")) {
			grouped = grouped.substring(0, grouped.length() - 1);
		}
		
		amount = (new StringBuilder(grouped)).reverse().toString();
		amount = amount + "." + parts[1];
		return amount;
	}
}
