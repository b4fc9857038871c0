/*
 * On a touch-down in OperationLogQry's end-date field, opens the shared date picker for that
 * field, seeded with the field's current text.
 */
package cn.com.lordavio.ui.setting;

import android.view.MotionEvent;
import android.view.View;

import cn.com.braretro.util.DatePickerHelper;

//结束时间点击事件：弹出时间选择框
class EndDateTouchListener implements View.OnTouchListener {
    final OperationLogQry owner;

    EndDateTouchListener(OperationLogQry qry) {
        this.owner = qry;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        String dateStr = owner.endDateEdit.getText().toString();
        // 在依赖的View上展示时间选择控件
        DatePickerHelper.showDatePicker(owner,
                owner.datePicker, owner.endDateEdit,
                dateStr);
        // Returning false leaves the event unconsumed, so the field still gets its normal touch
        // handling.
        return false;
    }
}
