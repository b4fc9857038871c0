/*
 * Opens the date picker for the begin-date field on the down event of a touch, seeded with the
 * field's current text. It returns false, so the touch is not consumed and the EditText still
 * receives it.
 */
package cn.com.lordavio.ui.accqry;

import android.view.MotionEvent;
import android.view.View;

import cn.com.braretro.util.DatePickerHelper;

class BeginDateTouchListener implements View.OnTouchListener {

	final AccQuery_DetailActivity activity;

	BeginDateTouchListener(AccQuery_DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			String dateValue = this.activity.beginDateEdit.getText().toString();
			DatePickerHelper.showDatePicker(this.activity,
					this.activity.datePicker,
					this.activity.beginDateEdit, dateValue);
		}
		return false;
	}
}
