package cn.com.braretro.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DatePickerHelper {
	/**
	 * Opens a date picker on the yyyy-MM-dd date in the field (today if it cannot be read) and
	 * writes the chosen date back as yyyy-MM-dd.
	 */
	public static void showDatePicker(Activity activity, DatePickerDialog dialog, EditText editText, String date) {
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		dialog = new DatePickerDialog(activity, new DateSetListener(editText), calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		dialog.show();
	}
}
