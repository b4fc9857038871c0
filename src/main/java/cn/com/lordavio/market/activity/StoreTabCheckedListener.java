/*
 * Switches the store pager to the tab whose radio button was checked.
 */
package cn.com.lordavio.market.activity;

import android.widget.RadioGroup;

class StoreTabCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final StoreMainActivity activity;

    StoreTabCheckedListener(StoreMainActivity storeMainActivity) {
        this.activity = storeMainActivity;
    }

    public void onCheckedChanged(RadioGroup radiogroup, int i) {
        // indexOfTab maps the checked button id to a tab position; a negative result is ignored,
        // so an unknown id changes nothing.
        int j = activity.indexOfTab(i);
        if (j >= 0) {
            activity.selectTab(j);
        }
    }
}
