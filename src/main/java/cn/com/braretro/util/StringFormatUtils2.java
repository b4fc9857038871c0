package cn.com.braretro.util;

import android.text.InputFilter;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class StringFormatUtils2 {
	/**
	 * "20160315" gives "2016-03-15". Text that is not eight characters is returned unchanged.
	 */
	public static String insertDateDashes(String date) {
		if (date == null || date.length() != 8) {
			return date;
		}
		return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
	}
	
	/**
	 * True when the first yyyy-MM-dd date is later than the second. Unreadable dates give false.
	 */
	public static boolean isDateAfter(String date, String other) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			return format.parse(date).after(format.parse(other));
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * "10.50" gives "10.5", "0.00" gives "0". Text that is not a number is returned unchanged.
	 */
	public static String trimTrailingZeros(String amount) {
		try {
			return new BigDecimal(amount).stripTrailingZeros().toPlainString();
		} catch (NumberFormatException e) {
			return amount;
		}
	}
	
	/**
	 * 金额输入: 最多intDigits位整数, decDigits位小数
	 */
	public static InputFilter createDecimalFilter(int intDigits, int decDigits) {
		return new DecimalInputFilter(intDigits, decDigits);
	}
}
