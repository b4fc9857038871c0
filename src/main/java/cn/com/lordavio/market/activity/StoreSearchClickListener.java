/*
 * Starts a store goods search with the trimmed search box text and an empty type when the view is
 * clicked.
 */
package cn.com.lordavio.market.activity;

import android.view.View;

class StoreSearchClickListener implements android.view.View.OnClickListener {
    final StoreMainActivity activity;

    StoreSearchClickListener(StoreMainActivity storeMainActivity) {
        this.activity = storeMainActivity;
    }

    public void onClick(View view) {
        // Because of the trim, input made only of spaces searches for an empty string.
        activity.searchProducts(activity.searchInput.getText().toString().trim(), "");
    }
}
