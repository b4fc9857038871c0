/*
 * Opens a date picker for the begin-date box when it is touched. The picker starts from the box's
 * current text and writes the chosen date back into the same box.
 */
package cn.com.lordavio.ui.financial.history;

import android.view.MotionEvent;
import android.view.View;

import cn.com.braretro.util.DatePickerHelper;

class BeginDateTouchListener implements View.OnTouchListener {
		final FinancialHistory_QueryActivity activity;

		BeginDateTouchListener(FinancialHistory_QueryActivity financialHistory_QueryActivity) {
			this.activity=financialHistory_QueryActivity;
		}

		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {
			// Only ACTION_DOWN opens the picker. The move and up events of the same gesture fall
			// through, so one touch shows one picker.
			if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
				String date = activity.beginDateEdit.getText().toString();
				DatePickerHelper.showDatePicker(activity,
						activity.datePicker, activity.beginDateEdit, date);
			}
			// Returning false leaves the event unconsumed, so the EditText still does its own
			// touch handling.
			return false;
		}
}
