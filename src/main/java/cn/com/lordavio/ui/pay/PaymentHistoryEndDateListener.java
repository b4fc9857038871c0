/*
 * Writes the date chosen in the date picker into the history screen's end date field as yyyy-MM-dd
 * text.
 */
package cn.com.lordavio.ui.pay;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class PaymentHistoryEndDateListener implements DatePickerDialog.OnDateSetListener {
    final PaymentHistoryMainActivity activity;

    PaymentHistoryEndDateListener(PaymentHistoryMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // This calendar is the same activity field the start date listener writes, so it ends up
        // holding whichever date was picked last. The month argument is zero-based, as
        // Calendar.MONTH expects.
        activity.calendar.set(Calendar.YEAR, year);
        activity.calendar.set(Calendar.MONTH, month);
        activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        String pickedDate = sdf.format(activity.calendar.getTime());
        activity.endDateEdit.setText(pickedDate);
    }
}
