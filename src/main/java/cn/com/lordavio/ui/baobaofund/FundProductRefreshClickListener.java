/*
 * Reloads the fund product screen by calling its refresh method on each click.
 */
package cn.com.lordavio.ui.baobaofund;

import android.view.View;

class FundProductRefreshClickListener implements View.OnClickListener {

    final FundProductActivity activity;

    FundProductRefreshClickListener(FundProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refresh();
    }
}
