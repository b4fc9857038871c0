/*
 * Unit tests for the format helpers: amounts written in Chinese capitals, rounding and grouping of
 * money strings, date comparison and shifting, and lookups from codes to labels.
 */
package cn.com.braretro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;

import org.junit.Test;

public class FormatUtilsTest {

	@Test
	public void writesAmountsInChineseCapitals() {
		assertEquals("零元整", FormatUtils.getIntegerPart("0.00"));
		assertEquals("壹仟零壹元伍角整", FormatUtils.getIntegerPart("1001.5"));
		assertEquals("壹拾万零叁元零陆分", FormatUtils.getIntegerPart("100003.06"));
		assertEquals("壹亿零壹仟元整", FormatUtils.getIntegerPart("100001000"));
		// Input that is not a number gives an empty string rather than an exception.
		assertEquals("", FormatUtils.getIntegerPart("abc"));
	}

	@Test
	public void formatsMoney() {
		assertEquals("1234.50", FormatUtils.formatTwoDecimals("1,234.5"));
		// The half case rounds up: 0.00685 becomes 0.0069 at four decimals.
		assertEquals("0.0069", FormatUtils.formatFourDecimals("0.00685"));
		// An empty value counts as zero.
		assertEquals("0.00", MoneyFormatter.formatMoney((Object) ""));
		assertEquals("1,234,567.80", MoneyFormatter.formatMoney("1234567.8"));
		assertEquals("10.5", StringFormatUtils2.trimTrailingZeros("10.50"));
		assertEquals("0", StringFormatUtils2.trimTrailingZeros("0.00"));
		assertEquals("5万", FormatUtils.toChineseMoneyWithCents("50000"));
		assertEquals("1百万", FormatUtils.toChineseMoneyWithCents("1000000"));
		assertEquals("1,000", FormatUtils.formatThousands("1000"));
	}

	@Test
	public void checksDateRanges() throws Exception {
		// Equal dates count as before, so the comparison is inclusive.
		assertTrue(FormatUtils.isDateBefore("2016-03-15", "2016-03-15"));
		assertFalse(FormatUtils.isDateBefore("2016-03-16", "2016-03-15"));
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// 查询范围最多三个月
		assertEquals("2016-02-29", format.format(FormatUtils.addMonthsToDateString("2016-05-29", 3, true)));
		assertEquals("2016-02-14", format.format(new DateShifter().subtractDays("2016-03-15", 30)));
		assertEquals("2016-03-15", StringFormatUtils2.insertDateDashes("20160315"));
	}

	@Test
	public void mapsCodesToLabelsAndBack() {
		assertEquals("中高风险", FormatUtils.getRiskLevelText("04"));
		// An unknown status code comes back unchanged as its own label.
		assertEquals("X9", FormatUtils.getTradeStatusText("X9"));
		// The code is passed with a trailing space and still resolves to a label.
		assertEquals("公安", FormatUtils.getCityName("52000002 "));
		// A code converted to its name and back must give the same code, whatever the name text
		// is.
		String name = FormatUtils.getIndustryName("4");
		assertEquals("4", FormatUtils.getIndustryCode(name));
	}
}
