/*
 * Writes the date picked in a date picker into an edit text as yyyy-MM-dd.
 */
package cn.com.braretro.util;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
	final EditText editText;
	
	DateSetListener(EditText editText) {
		this.editText = editText;
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// The picker's months start at zero, so one is added; month 0 and day 5 give the suffix
		// "-01-05".
		editText.setText(String.format("%04d-%02d-%02d", year, month + 1, day));
	}
}
