package cn.com.lordavio.ui.baobaofund;

import android.view.View;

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

        // isShown also needs every ancestor to be visible, so a hidden parent sends a tap to the
        // opening branch.
        if (activity.SevenDayLabel.isShown()) {
            // The arrow image follows the panel state, and the two image ids swap places.
            activity.detailArrow.setImageResource(2130837512);
            activity.SevenDayLabel.setVisibility(View.GONE);
        } else {
            activity.SevenDayLabel.setVisibility(View.VISIBLE);
            activity.detailArrow.setImageResource(2130837511);
        }

    }

}
