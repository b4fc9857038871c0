/*
 * Opens a date picker for the query's end date.
 */
package cn.com.lordavio.ui.saveing;

import android.view.MotionEvent;
import android.view.View;

import cn.com.braretro.util.DatePickerHelper;

class EndDateTouchListener implements View.OnTouchListener {
	final SaveDeposit_QryActivity activity;

	EndDateTouchListener(final SaveDeposit_QryActivity depositActivity) {
		activity = depositActivity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// The picker opens only on ACTION_DOWN, so one touch opens a single picker rather than one
		// for every move or release event.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			String date = activity.endDateEdit.getText().toString();
			// The field's current text seeds the picker.
			DatePickerHelper.showDatePicker(activity, activity.datePicker, activity.endDateEdit, date);
		}
		// Returning false leaves the touch unconsumed, so the view still does its own handling.
		return false;
	}
}
