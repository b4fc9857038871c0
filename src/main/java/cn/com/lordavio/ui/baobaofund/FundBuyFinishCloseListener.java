/*
 * Closes the buy-finish screen and reports result code 100 to the screen that opened it.
 */
package cn.com.lordavio.ui.baobaofund;

import android.view.View;

/**
 * 基金购买完成监听类
 *
 */

class FundBuyFinishCloseListener implements View.OnClickListener {

    final FundBuyFinishActivity activity;

    FundBuyFinishCloseListener(FundBuyFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The result is set before finish so that it reaches the caller.
        activity.setResult(100);
        activity.finish();
    }
}
