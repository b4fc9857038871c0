/*
 * Starts a store goods search with the trimmed search box text and an empty type when the keyboard
 * sends editor action code 3.
 */
package cn.com.lordavio.market.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class StoreSearchEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    final StoreMainActivity activity;

    StoreSearchEditorActionListener(StoreMainActivity storeMainActivity) {
        this.activity = storeMainActivity;
    }

    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        // Only code 3 is consumed by returning true; any other action returns false.
        if (i == 3) {
            activity.searchProducts(activity.searchInput.getText().toString().trim(), "");
            return true;
        } else {
            return false;
        }
    }
}
