/*
 * Toggles the seven-day label on the product detail screen on each click. The detail arrow turns
 * down when the label hides and up when it shows.
 */
package cn.com.lordavio.ui.baobaofund;

import android.view.View;

import cn.com.lordavio.R;

/**
 * 点击基金情况面板时弹出内容按钮的监听类
 *
 */

class FundProductDetailPanelTwoListener implements View.OnClickListener {

    final FundProductDetailActivity activity;

    FundProductDetailPanelTwoListener(FundProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // isShown checks ancestors too, so a label under a hidden parent counts as hidden and the
        // click makes it VISIBLE.
        if (activity.SevenDayLabel.isShown()) {
            activity.detailArrow.setImageResource(R.drawable.arrow_down);
            activity.SevenDayLabel.setVisibility(View.GONE);
        } else {
            activity.SevenDayLabel.setVisibility(View.VISIBLE);
            activity.detailArrow.setImageResource(R.drawable.arrow_up);
        }

    }

}
