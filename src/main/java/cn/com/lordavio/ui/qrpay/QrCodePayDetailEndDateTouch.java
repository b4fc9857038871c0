/*
 * Opens a date picker for the end date field of the payment detail query screen, using that
 * field's current text as the starting value.
 */
package cn.com.lordavio.ui.qrpay;

import android.view.MotionEvent;
import android.view.View;

import cn.com.braretro.util.DatePickerHelper;

class QrCodePayDetailEndDateTouch implements View.OnTouchListener {
    final QrCodePayDetailQryActivity activity;

    QrCodePayDetailEndDateTouch(final QrCodePayDetailQryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN opens the picker, so one gesture opens it once; returning false leaves
        // the event to the view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            String dateStr = activity.endDateEdit.getText().toString();
            DatePickerHelper.showDatePicker(activity, activity.datePicker, activity.endDateEdit, dateStr);
        }
        return false;
    }
}
