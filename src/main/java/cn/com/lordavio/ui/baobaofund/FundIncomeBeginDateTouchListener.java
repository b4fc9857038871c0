/*
 * Opens the shared date picker for the income query's begin-date field when a touch starts,
 * seeding it with that field's current text.
 */
package cn.com.lordavio.ui.baobaofund;

import android.view.MotionEvent;
import android.view.View;

import cn.com.braretro.util.DatePickerHelper;

/**
 * 开始日期touch事件监听类
 *
 */
class FundIncomeBeginDateTouchListener implements View.OnTouchListener {

    final FundIncomeDetailQryActivity activity;

    FundIncomeBeginDateTouchListener(FundIncomeDetailQryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            String beginDate = activity.beginDateEdit.getText().toString();
            DatePickerHelper.showDatePicker(activity, activity.datePicker, activity.beginDateEdit, beginDate);
        }
        // Returning false leaves the event unconsumed, so the field's default touch handling still
        // runs.
        return false;
    }
}
