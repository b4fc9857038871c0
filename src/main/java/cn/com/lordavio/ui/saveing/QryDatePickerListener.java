/*
 * Writes the date picked in the dialog into the activity's shared calendar and shows it in
 * beginDateInput as year-month-day.
 */
package cn.com.lordavio.ui.saveing;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 日期控件
 * Class File Name:QryDatePickerListener.java
 */
class QryDatePickerListener implements DatePickerDialog.OnDateSetListener {
	final SaveIncome_QryActivity activity;

	QryDatePickerListener(SaveIncome_QryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		
		activity.calendar.set(Calendar.YEAR, year);
		// DatePicker and Calendar both count months from 0, so monthOfYear is stored as is and
		// month 0 prints as 01.
		activity.calendar.set(Calendar.MONTH, monthOfYear);
		activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String strDate = simpleDateFormat.format(activity.calendar.getTime());
		activity.beginDateInput.setText(strDate);
	}


}
