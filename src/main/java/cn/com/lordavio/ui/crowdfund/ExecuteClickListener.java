/*
 * Button on the my-crowdfund detail screen that calls requestProductDetail, with no checks of its
 * own.
 */
package cn.com.lordavio.ui.crowdfund;

import android.view.View;

class ExecuteClickListener implements View.OnClickListener {
    final MyCrowdFund_QryDetailActivity activity;

    ExecuteClickListener(MyCrowdFund_QryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestProductDetail();
    }
}
