/*
 * Toggles the holding section of the product detail screen on each click. The arrow points down
 * when the section is hidden and up when it is shown.
 */
package cn.com.lordavio.ui.baobaofund;

import android.view.View;

import cn.com.lordavio.R;

/**
 * 点击基金详情面板时弹出内容按钮的监听类
 *
 */
class FundProductDetailPanelOneListener implements View.OnClickListener {

    final FundProductDetailActivity activity;

    FundProductDetailPanelOneListener(FundProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // isShown is also false when an ancestor is hidden, so a click in that state sets the
        // section to VISIBLE.
        if (activity.HoldingLayout.isShown()) {
            activity.HoldingLayout.setVisibility(View.GONE);
            activity.riskArrow.setImageResource(R.drawable.arrow_down);
        } else {
            activity.HoldingLayout.setVisibility(View.VISIBLE);
            activity.riskArrow.setImageResource(R.drawable.arrow_up);
        }

    }

}
