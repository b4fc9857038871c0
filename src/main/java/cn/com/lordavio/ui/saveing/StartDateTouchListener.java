/*
 * Opens a date picker for the query's start date.
 */
package cn.com.lordavio.ui.saveing;

import android.view.MotionEvent;
import android.view.View;

import cn.com.braretro.util.DatePickerHelper;

class StartDateTouchListener implements View.OnTouchListener {
	final SaveDeposit_QryActivity activity;

	StartDateTouchListener(final SaveDeposit_QryActivity depositActivity) {
		activity = depositActivity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// The picker opens only on ACTION_DOWN, so a single touch opens just one picker.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			String date = activity.beginDateEdit.getText().toString();
			DatePickerHelper.showDatePicker(activity, activity.datePicker, activity.beginDateEdit, date);
		}
		// Returning false leaves the touch unconsumed for the view.
		return false;
	}
}
