package cn.com.lordavio.ui.setting;

import android.view.View;
import android.widget.AdapterView;

/**
 * 监听下拉框的选择
 */
class InfoModifySpinnerListener implements AdapterView.OnItemSelectedListener {
    final InfoModify owner;

    InfoModifySpinnerListener(InfoModify modify) {
        this.owner = modify;
    }

    /**
     * Stores the selected item's text, so spinner items must be Strings. onNothingSelected keeps
     * the previous userDuty.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        owner.userDuty = (String) parent.getSelectedItem();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
