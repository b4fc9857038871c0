/*
 * Formatting and lookup helpers: code-to-label tables for product, order, refund and other states,
 * decimal and thousands formatting, the Chinese capital amount used by AmountTextWatcher, date
 * arithmetic on yyyy-MM-dd strings, and a few file-path and spinner helpers. Each table is a list
 * of code and label pairs searched from the top by lookup or reverseLookup, so when a code or
 * label appears twice, the first row wins; for example, reverseLookup on PRODUCT_STATES would map
 * "已成立" to "3", not "6".
 */
package cn.com.braretro.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FormatUtils {
	private static final String[] CAPITAL_DIGITS = { "零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖" };
	/**
	 * CAPITAL_UNITS is indexed by digit position within a four-digit section, and CAPITAL_SECTIONS
	 * by section number, so toCapitalInteger covers integers below ten thousand to the fourth
	 * power.
	 */
	private static final String[] CAPITAL_UNITS = { "", "拾", "佰", "仟" };
	private static final String[] CAPITAL_SECTIONS = { "", "万", "亿", "万亿" };

	/** 风险等级 */
	private static final String[][] RISK_LEVELS = { { "1", "低风险" }, { "2", "中低风险" }, { "3", "中等风险" },
			{ "4", "中高风险" }, { "5", "高风险" } };
	/** 客户风险承受类型 */
	private static final String[][] CUSTOMER_RISK_TYPES = { { "1", "保守型" }, { "2", "稳健型" }, { "3", "平衡型" },
			{ "4", "成长型" }, { "5", "进取型" } };
	/** 产品类型 */
	private static final String[][] NET_VALUE_TYPES = { { "0", "非净值型" }, { "1", "净值型" } };
	/** 收益类型 */
	private static final String[][] INCOME_TYPES = { { "0", "保本固定收益" }, { "1", "保本浮动收益" },
			{ "2", "非保本浮动收益" } };
	/** 产品状态 */
	private static final String[][] PRODUCT_STATES = { { "0", "待发售" }, { "1", "可预约" }, { "2", "可购买" },
			{ "3", "已成立" }, { "4", "已到期" }, { "5", "已终止" }, { "6", "已成立" } };
	/** 受理方式 */
	private static final String[][] ORDER_TYPES = { { "0", "认购" }, { "1", "申购" }, { "2", "预约" } };
	private static final String[][] YES_NO = { { "0", "否" }, { "1", "是" } };
	/** 币种 */
	private static final String[][] CURRENCIES = { { "CNY", "人民币" }, { "156", "人民币" }, { "01", "人民币" },
			{ "USD", "美元" }, { "840", "美元" }, { "14", "美元" }, { "HKD", "港币" }, { "344", "港币" }, { "13", "港币" },
			{ "EUR", "欧元" }, { "978", "欧元" }, { "38", "欧元" }, { "JPY", "日元" }, { "392", "日元" }, { "27", "日元" },
			{ "GBP", "英镑" }, { "826", "英镑" }, { "12", "英镑" } };
	/** 操作日志交易状态 */
	private static final String[][] TRANSACTION_STATES = { { "0", "交易成功" }, { "1", "交易失败" }, { "2", "处理中" } };
	/** 众筹状态 */
	private static final String[][] CROWD_STATES = { { "0", "众筹中" }, { "1", "众筹完成" }, { "2", "产品成立" },
			{ "3", "产品已分红" } };
	/** 订单状态 */
	private static final String[][] TRADE_STATES = { { "0", "交易关闭" }, { "1", "待付款" }, { "2", "待发货" },
			{ "3", "待收货" }, { "4", "交易成功" }, { "5", "已删除" } };
	/** 退款标志 */
	private static final String[][] REFUND_STATES = { { "0", "申请退款" }, { "1", "退款中" }, { "2", "卖家已同意退款" },
			{ "3", "卖家已拒绝退款" }, { "4", "退款成功" }, { "5", "退款关闭" } };
	/** 退款详情状态 */
	private static final String[][] REFUND_BUYER_STATES = { { "0", "等待卖家处理" }, { "1", "卖家已拒绝退款" },
			{ "2", "卖家已同意,请退货" }, { "3", "等待卖家确认收货" }, { "4", "退款成功" }, { "5", "退款关闭" },
			{ "8", "退款已撤销" } };
	/** 红包状态 */
	private static final String[][] LOTTERY_STATES = { { "1", "已领完" }, { "2", "进行中" }, { "3", "待发起" },
			{ "4", "已过期" } };
	/** 红包类型 */
	private static final String[][] RED_PACKET_TYPES = { { "r", "好友红包" }, { "s", "新人红包" } };
	/** 缴费类型 */
	private static final String[][] UTILITY_TYPES = { { "M", "话费" }, { "W", "水费" }, { "E", "电费" } };
	/** 水费地区 */
	private static final String[][] WATER_CITIES = { { "52000000", "武汉" }, { "52000001", "大冶" },
			{ "52000002", "公安" } };
	/** 运营商 */
	private static final String[][] OPERATORS = { { "0", "移动" }, { "1", "联通" }, { "2", "电信" } };
	/** 存款账户状态 */
	private static final String[][] ACCOUNT_STATES = { { "", "全部" }, { "0", "正常" }, { "1", "销户" } };
	/** 职业 */
	private static final String[][] INDUSTRIES = { { "0", "国家机关、党群组织、企业、事业单位负责人" }, { "1", "专业技术人员" },
			{ "3", "办事人员和有关人员" }, { "4", "商业、服务业人员" }, { "5", "农、林、牧、渔、水利业生产人员" },
			{ "6", "生产、运输设备操作人员及有关人员" }, { "X", "军人" }, { "Y", "不便分类的其他从业人员" } };

	/**
	 * Label for a code; an unlisted code is returned as it is.
	 */
	private static String lookup(String[][] table, String code) {
		// Rows are compared with the code as the argument, so a null code matches nothing and
		// comes back as null.
		for (String[] row : table) {
			if (row[0].equals(code)) {
				return row[1];
			}
		}
		return code;
	}

	/**
	 * Code for a label; an unlisted label is returned as it is, and no label gives "".
	 */
	private static String reverseLookup(String[][] table, String label) {
		for (String[] row : table) {
			if (row[1].equals(label)) {
				return row[0];
			}
		}
		return label == null ? "" : label;
	}

	/**
	 * Codes "1" and "01" are the same level.
	 */
	private static String lookupLevel(String[][] table, String code) {
		String key = code;
		// Only a two-character code with a leading zero is shortened, e.g. "01" to "1"; "10" and
		// "001" stay as they are.
		if (code != null && code.length() == 2 && code.startsWith("0")) {
			key = code.substring(1);
		}
		String label = lookup(table, key);
		// lookup returns the very key object only when no row matched, so this identity test gives
		// back an unknown code in its original form, e.g. "07" stays "07" and not "7".
		return label == key ? code : label;
	}

	/**
	 * Rounds half up to scale decimals, e.g. ("1234.5", 2) gives "1234.50". Null or blank gives
	 * zero; text that is not a number is returned unchanged.
	 */
	public static String formatDecimal(String amount, int scale) {
		BigDecimal value;
		if (amount == null || amount.trim().length() == 0) {
			value = BigDecimal.ZERO;
		} else {
			try {
				value = new BigDecimal(StringFormatUtils.removeCommas(amount.trim()));
			} catch (NumberFormatException e) {
				return amount;
			}
		}
		return value.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	public static String formatTwoDecimals(String amount) {
		return formatDecimal(amount, 2);
	}

	public static String formatFourDecimals(String amount) {
		return formatDecimal(amount, 4);
	}

	public static String formatAmount(double amount) {
		// BigDecimal.valueOf works from the double's shortest decimal text, so 2.675 rounds to
		// "2.68"; new BigDecimal(2.675) would see a binary value just below it.
		return BigDecimal.valueOf(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	/**
	 * Groups the integer digits by three, e.g. "1000" gives "1,000"; decimals are kept.
	 */
	public static String formatThousands(String amount) {
		if (amount == null || amount.length() == 0) {
			return amount;
		}
		// The limit of 2 keeps everything after the first dot as the decimal part.
		String[] parts = amount.split("\\.", 2);
		// ".0" is appended before StringFormatUtils.groupThousands, and the last two characters
		// are cut from what it returns.
		String grouped = StringFormatUtils.groupThousands(parts[0] + ".0");
		grouped = grouped.substring(0, grouped.length() - 2);
		return parts.length > 1 ? grouped + "." + parts[1] : grouped;
	}

	/**
	 * 中文大写金额, e.g. "1001.5" gives "壹仟零壹元伍角整", zero gives "零元整". Text that is not
	 * a number gives "".
	 */
	public static String getIntegerPart(String amount) {
		long cents;
		try {
			// Rounded half up to cents and shifted into a whole number of cents, e.g. "1001.5"
			// gives 100150. A null amount is not caught here.
			cents = new BigDecimal(StringFormatUtils.removeCommas(amount.trim())).setScale(2, BigDecimal.ROUND_HALF_UP)
					.movePointRight(2).longValue();
		} catch (NumberFormatException e) {
			return "";
		}
		String sign = "";
		if (cents < 0) {
			sign = "负";
			cents = -cents;
		}
		// For 100150 cents: yuan is 1001, jiao is 5 and fen is 0.
		long yuan = cents / 100;
		int jiao = (int) (cents / 10 % 10);
		int fen = (int) (cents % 10);
		// This test comes after the sign, so "-0.001" rounds to zero and gives "零元整" without "负".
		if (cents == 0) {
			return "零元整";
		}
		StringBuilder sb = new StringBuilder(sign);
		if (yuan > 0) {
			sb.append(toCapitalInteger(yuan)).append("元");
		}
		if (jiao == 0 && fen == 0) {
			return sb.append("整").toString();
		}
		if (jiao > 0) {
			sb.append(CAPITAL_DIGITS[jiao]).append("角");
		} else if (yuan > 0) {
			sb.append("零");
		}
		if (fen > 0) {
			sb.append(CAPITAL_DIGITS[fen]).append("分");
		} else {
			// When there are no fen, "整" closes the amount after the jiao, as in "壹仟零壹元伍角整".
			sb.append("整");
		}
		return sb.toString();
	}

	/**
	 * Works through four-digit sections from the lowest one. Within a section, digits are read
	 * from the lowest, so a run of zeros between nonzero digits becomes one "零" and trailing zeros
	 * add nothing. Tracing 1001: "壹" from the units digit, "零壹" after the zeros, and "壹仟零壹" after
	 * the thousands digit.
	 */
	private static String toCapitalInteger(long number) {
		String result = "";
		int section = 0;
		boolean needZero = false;
		while (number > 0) {
			int part = (int) (number % 10000);
			if (needZero) {
				result = CAPITAL_DIGITS[0] + result;
			}
			String text = "";
			boolean zero = true;
			int unit = 0;
			// zero starts true, so zeros at the low end of a section are skipped and a "零" is
			// added only after a nonzero digit has been seen.
			for (int value = part; value > 0; value /= 10, unit++) {
				int digit = value % 10;
				if (digit == 0) {
					if (!zero) {
						zero = true;
						text = CAPITAL_DIGITS[0] + text;
					}
				} else {
					zero = false;
					text = CAPITAL_DIGITS[digit] + CAPITAL_UNITS[unit] + text;
				}
			}
			if (part != 0) {
				// A section that is all zeros gets no section mark; for example, 100000000 gives
				// only "壹亿".
				text = text + CAPITAL_SECTIONS[section];
			}
			result = text + result;
			// 本节不足千位, 或整节为零时, 与高位之间读"零"
			needZero = part > 0 ? part < 1000 : result.length() > 0 && !result.startsWith(CAPITAL_DIGITS[0]);
			number = number / 10000;
			section++;
		}
		return result;
	}

	/**
	 * Amount with a unit character at the end: "50000" gives "5万", "1000000" gives "1百万",
	 * "10000000" gives "1千万", "100000000" gives "1亿", "15000" gives "1.5万". Below 10000 the amount
	 * is returned unchanged.
	 */
	public static String toChineseMoneyWithCents(String amount) {
		// Text that is null or not a number throws here.
		BigDecimal value = new BigDecimal(amount);
		String[] units = { "亿", "千万", "百万" };
		BigDecimal[] sizes = { new BigDecimal(100000000), new BigDecimal(10000000), new BigDecimal(1000000) };
		for (int i = 0; i < units.length; i++) {
			// The largest unit is tried first and must divide the amount exactly: 200000000 gives
			// "2亿", and 150000000 falls through to "15千万".
			if (value.compareTo(sizes[i]) >= 0 && value.remainder(sizes[i]).signum() == 0) {
				return value.divide(sizes[i]).stripTrailingZeros().toPlainString() + units[i];
			}
		}
		if (value.compareTo(new BigDecimal(10000)) >= 0) {
			// Dividing by 10000 always ends, so the divide without a scale cannot throw; 12345
			// gives "1.2345万".
			return value.divide(new BigDecimal(10000)).stripTrailingZeros().toPlainString() + "万";
		}
		return amount;
	}

	public static String getLastFourChars(String text) {
		// Text of four characters or fewer is returned whole.
		if (text == null || text.length() <= 4) {
			return text;
		}
		return text.substring(text.length() - 4);
	}

	/**
	 * "张三明" gives "**明". Null gives "".
	 */
	public static String maskAllButLast(String name) {
		if (name == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		// A one-character name gets no stars and "" stays "", because the substring starts at
		// index 0 or later.
		for (int i = 0; i < name.length() - 1; i++) {
			sb.append('*');
		}
		return sb.append(name.substring(Math.max(0, name.length() - 1))).toString();
	}

	/**
	 * Characters above 0x7F count two bytes, others one.
	 */
	public static int getByteLength(String text) {
		int length = 0;
		for (int i = 0; i < text.length(); i++) {
			// For example, "ab中" counts as 4.
			length += text.charAt(i) > 0x7f ? 2 : 1;
		}
		return length;
	}

	public static boolean isPositiveNumber(String text) {
		try {
			// A null or unreadable value is caught and gives false; zero also gives false.
			return new BigDecimal(text.trim()).signum() > 0;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 指纹密码: 设备ID的MD5(十六进制大写)
	 */
	public static String getFingerPassword(String deviceId) {
		if (deviceId == null) {
			return "";
		}
		try {
			// The bytes are UTF-8 here, while getUdid in DeviceInfo uses the platform default
			// charset.
			byte[] bytes = MessageDigest.getInstance("MD5").digest(deviceId.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				sb.append(String.format("%02X", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/** yyyy-MM-dd */
	public static String getCurrentDate() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/** HH:mm:ss */
	public static String getCurrentTime() {
		return new SimpleDateFormat("HH:mm:ss").format(new Date());
	}

	public static Date getToday() {
		return new Date();
	}

	/**
	 * months months before (back) or after the date.
	 */
	public static Date addMonthsToDate(Date date, int months, boolean back) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar clamps the day, so the 31st plus one month in a 30-day month lands on the 30th.
		calendar.add(Calendar.MONTH, back ? -months : months);
		return calendar.getTime();
	}

	/**
	 * The same for a yyyy-MM-dd date; an unreadable date counts as today.
	 */
	public static Date addMonthsToDateString(String date, int months, boolean back) {
		Date day;
		try {
			// SimpleDateFormat is lenient by default, so month 13 rolls into the next year.
			day = new SimpleDateFormat("yyyy-MM-dd").parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
			day = new Date();
		}
		return addMonthsToDate(day, months, back);
	}

	/** yyyy-MM-dd of today plus days (negative for earlier days) */
	public static String getDateAfterDays(int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
	}

	/**
	 * True when the first yyyy-MM-dd date is not after the second (the same day counts). Unreadable
	 * dates give false.
	 */
	public static boolean isDateBefore(String date, String other) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// Two equal dates give true.
			return !format.parse(date).after(format.parse(other));
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * File path of a picked image: a file Uri's path, else the MediaStore DATA column (null when
	 * there is none).
	 */
	public static String getFilePathFromUri(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		// A file Uri already holds the path; other Uris are queried for the DATA column.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null,
				null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				if (index >= 0) {
					path = cursor.getString(index);
				}
			}
			// The cursor is closed whether or not a row was found.
			cursor.close();
		}
		return path;
	}

	public static void setupSpinnerAdapter(Context context, Spinner spinner, int arrayRes) {
		ArrayAdapter adapter = ArrayAdapter.createFromResource(context, arrayRes, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
	}

	public static String getRiskLevelText(String code) {
		return lookupLevel(RISK_LEVELS, code);
	}

	public static String getFundTypeText(String code) {
		return lookupLevel(CUSTOMER_RISK_TYPES, code);
	}

	public static String getNetValueFundTypeText(String code) {
		return lookup(NET_VALUE_TYPES, code);
	}

	public static String getIncomeFundTypeText(String code) {
		return lookup(INCOME_TYPES, code);
	}

	public static String getProductStateText(String code) {
		return lookup(PRODUCT_STATES, code);
	}

	public static String getOrderTypeText(String code) {
		return lookup(ORDER_TYPES, code);
	}

	public static String getYesNoText(String code) {
		return lookup(YES_NO, code);
	}

	public static String getCurrencyName(String code) {
		return lookup(CURRENCIES, code);
	}

	public static String getTransactionStatusText(String code) {
		return lookup(TRANSACTION_STATES, code);
	}

	public static String getCrowdStatusText(String code) {
		return lookup(CROWD_STATES, code);
	}

	public static String getTradeStatusText(String code) {
		return lookup(TRADE_STATES, code);
	}

	public static String getRefundStatusText(String code) {
		return lookup(REFUND_STATES, code);
	}

	public static String getRefundBuyerStatusText(String code) {
		return lookup(REFUND_BUYER_STATES, code);
	}

	public static String getPaymentResultText(String code) {
		// Only "0" counts as success; any other code, null included, gives "支付失败".
		return "0".equals(code) ? "支付成功" : "支付失败";
	}

	public static String getLotteryStatusText(String code) {
		return lookup(LOTTERY_STATES, code);
	}

	public static String getRedPacketTypeText(String code) {
		return lookup(RED_PACKET_TYPES, code);
	}

	public static String getUtilityTypeText(String code) {
		return lookup(UTILITY_TYPES, code);
	}

	public static String getCityName(String areaCode) {
		// The code is trimmed before lookup; null is passed on and gives null.
		return lookup(WATER_CITIES, areaCode == null ? null : areaCode.trim());
	}

	public static String getOperatorName(String code) {
		return lookup(OPERATORS, code);
	}

	public static String getAccountStatusText(String code) {
		return lookup(ACCOUNT_STATES, code);
	}

	/** 下拉框文字 -> 状态码 */
	public static String getAccountStatusCode(String label) {
		return reverseLookup(ACCOUNT_STATES, label);
	}

	public static String getIndustryName(String code) {
		return lookup(INDUSTRIES, code);
	}

	/** 职业名称 -> 职业代码 */
	public static String getIndustryCode(String name) {
		return reverseLookup(INDUSTRIES, name);
	}
}
