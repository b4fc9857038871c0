/*
 * Opens a date picker for the begin date field of the payment detail query screen, passing that
 * field's current text as the starting value.
 */
package cn.com.lordavio.ui.qrpay;

import android.view.MotionEvent;
import android.view.View;

import cn.com.braretro.util.DatePickerHelper;

class QrCodePayDetailBeginDateTouch implements View.OnTouchListener {
    final QrCodePayDetailQryActivity activity;

    QrCodePayDetailBeginDateTouch(final QrCodePayDetailQryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            String dateStr = activity.beginDateEdit.getText().toString();
            DatePickerHelper.showDatePicker(activity, activity.datePicker, activity.beginDateEdit, dateStr);
        }
        // Only ACTION_DOWN opens the picker, so one gesture opens it once; returning false leaves
        // the event unconsumed for the view.
        return false;
    }
}
