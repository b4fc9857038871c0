/*
 * Starts a goods search with the search box text when the keyboard sends editor action code 3.
 */
package cn.com.lordavio.market.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    final GoodsSearchActivity activity;

    SearchEditorActionListener(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        // Only that code is consumed by returning true; any other action returns false.
        if (i == 3) {
            activity.search(activity.searchInput.getText().toString());
            return true;
        } else {
            return false;
        }
    }
}
