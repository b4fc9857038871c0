/*
 * Reset handler that empties the phone and remark fields, unticks the save box, and moves the
 * carrier and area spinners back to their first entries.
 */
package cn.com.lordavio.ui.pay;

import android.view.View;

/** 重置按钮监听器 */
class ResetClickListener implements View.OnClickListener {
    
    final PaymentMainActivity activity;
    
    ResetClickListener(PaymentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.phoneEdit.setText("");
        activity.remarkEdit.setText("");
        activity.saveCheckBox.setChecked(false);
        activity.phoneTypeSpinner.setSelection(0);
        activity.areaSpinner.setSelection(0);
    }

}
