/*
 * Subtracts days from a yyyy-MM-dd date with Calendar, so the result rolls across month and year
 * ends. Text that does not parse throws ParseException.
 */
package cn.com.braretro.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateShifter {
	private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
	
	/**
	 * The date days before the given yyyy-MM-dd date.
	 */
	public Date subtractDays(String date, int days) throws ParseException {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(format.parse(date));
		// A negative days value moves the date forward.
		calendar.add(Calendar.DAY_OF_MONTH, -days);
		return calendar.getTime();
	}
}
