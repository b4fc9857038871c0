package cn.com.braretro.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MoneyFormatter {
	private static MoneyFormatter instance;
	
	public static MoneyFormatter getInstance() {
		if (instance == null) {
			instance = new MoneyFormatter();
		}
		return instance;
	}
	
	/**
	 * Two decimals, rounded half up, no grouping: "12.5" gives "12.50". Null, blank or text that is
	 * not a number gives "0.00".
	 */
	public static String formatMoney(Object amount) {
		return toAmount(amount).toPlainString();
	}
	
	/**
	 * Two decimals with thousands grouping: "1234567.8" gives "1,234,567.80". Null, blank or text
	 * that is not a number gives "0.00".
	 */
	public static String formatMoney(String amount) {
		DecimalFormat format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.US));
		return format.format(toAmount(amount));
	}
	
	public String formatWithTwoDecimals(String amount) {
		return formatMoney((Object) amount);
	}
	
	private static BigDecimal toAmount(Object amount) {
		BigDecimal value = BigDecimal.ZERO;
		if (amount != null) {
			try {
				value = new BigDecimal(StringFormatUtils.removeCommas(amount.toString().trim()));
			} catch (NumberFormatException e) {
				value = BigDecimal.ZERO;
			}
		}
		return value.setScale(2, BigDecimal.ROUND_HALF_UP);
	}
}
