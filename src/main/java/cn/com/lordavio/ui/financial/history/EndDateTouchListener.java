/*
 * Opens a date picker for the end-date box when it is touched, seeded from that box's current
 * text. It mirrors the begin-date listener but targets endDateEdit.
 */
package cn.com.lordavio.ui.financial.history;

import android.view.MotionEvent;
import android.view.View;

import cn.com.braretro.util.DatePickerHelper;

class EndDateTouchListener implements View.OnTouchListener {
		final FinancialHistory_QueryActivity activity;

		EndDateTouchListener(FinancialHistory_QueryActivity financialHistory_QueryActivity) {
			this.activity=financialHistory_QueryActivity;
		}

		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {
			if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
				String date = activity.endDateEdit.getText().toString();
				DatePickerHelper.showDatePicker(activity,
						activity.datePicker, activity.endDateEdit, date);
			}
			// The event is not consumed, so the EditText's normal touch handling still runs after
			// the picker is shown.
			return false;
		}
}
