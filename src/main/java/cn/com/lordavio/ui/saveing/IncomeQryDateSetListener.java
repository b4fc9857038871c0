/*
 * Writes the date chosen in a DatePickerDialog into the income query's end date field, formatted
 * as yyyy-MM-dd.
 */
package cn.com.lordavio.ui.saveing;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class IncomeQryDateSetListener implements DatePickerDialog.OnDateSetListener {
	final SaveIncome_QryActivity activity;

	IncomeQryDateSetListener(final SaveIncome_QryActivity QryActivity) {
		activity = QryActivity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The activity's shared calendar is modified in place, so it keeps the last chosen date.
		activity.calendar.set(Calendar.YEAR, year);
		activity.calendar.set(Calendar.MONTH, monthOfYear);
		activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String date = sdf.format(activity.calendar.getTime());
		activity.endDateInput.setText(date);
	}
}
