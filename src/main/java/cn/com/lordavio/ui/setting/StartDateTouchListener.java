/*
 * On a touch-down in OperationLogQry's begin-date field, opens the shared date picker for that
 * field, seeded with the field's current text.
 */
package cn.com.lordavio.ui.setting;

import android.view.MotionEvent;
import android.view.View;

import cn.com.braretro.util.DatePickerHelper;

//开始时间点击事件：弹出时间选择框
class StartDateTouchListener implements View.OnTouchListener {
    final OperationLogQry owner;

    StartDateTouchListener(OperationLogQry qry) {
        this.owner = qry;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        String dateStr = owner.beginDateEdit.getText().toString();
        // 在依赖的View上展示时间选择控件
        DatePickerHelper.showDatePicker(owner,
                owner.datePicker, owner.beginDateEdit,
                dateStr);
        // Returning false leaves the event unconsumed, so the field still gets its normal touch
        // handling.
        return false;
    }
}
