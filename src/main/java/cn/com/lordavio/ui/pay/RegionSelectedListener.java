/*
 * Region spinner handler for water bills, which reaches the activity through the
 * FeeTypeSelectedListener that created it. Each listed region sets its own waterLocalized code,
 * while areaCod is set to the same value for every region. An unlisted label leaves both fields
 * unchanged.
 */
package cn.com.lordavio.ui.pay;

import android.view.View;
import android.widget.AdapterView;

/** 地区（水费）选取监听器 */
class RegionSelectedListener implements AdapterView.OnItemSelectedListener {
    final FeeTypeSelectedListener parent;

    RegionSelectedListener(FeeTypeSelectedListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // The parameter parent hides the field of the same name, so the listener field is reached
        // as this.parent.
        String selectedItem = (String)parent.getSelectedItem();
        if (selectedItem.equals("武汉")) {
            this.parent.activity.waterLocalized = "0000";
            this.parent.activity.areaCod = "52000000";
        } else if (selectedItem.equals("大冶")) {
            this.parent.activity.waterLocalized = "0001";
            this.parent.activity.areaCod = "52000000";
        } else if (selectedItem.equals("公安")) {
            this.parent.activity.waterLocalized = "0002";
            this.parent.activity.areaCod = "52000000";
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
