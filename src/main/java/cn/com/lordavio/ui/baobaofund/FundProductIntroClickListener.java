/*
 * Opens the fund introduction screen through the product screen's startForwardIntent when the
 * intro button is clicked.
 */
package cn.com.lordavio.ui.baobaofund;

import android.view.View;

/**
 * 基金介绍按钮监听类
 *
 */
class FundProductIntroClickListener implements View.OnClickListener {

    final FundProductActivity activity;

    FundProductIntroClickListener(FundProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startForwardIntent(FundIntroductionActivity.class);
    }
}
