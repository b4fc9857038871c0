/*
 * Toggles the date label of the my-fund detail screen on each click. The rate arrow turns down
 * when the label hides and up when it shows.
 */
package cn.com.lordavio.ui.baobaofund;

import android.view.View;

import cn.com.lordavio.R;

/**
 * 第三个点击面板弹出内容的监听类
 *
 */
class MyFundDetailPanelThreeListener implements View.OnClickListener {

    final MyFundDetailActivity activity;

    MyFundDetailPanelThreeListener(MyFundDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Because isShown also checks ancestors, a label under a hidden parent is treated as
        // hidden and made VISIBLE.
        if (activity.dateLabel.isShown()){
            activity.rateArrow.setImageResource(R.drawable.arrow_down);
            activity.dateLabel.setVisibility(View.GONE);
        }else{
            activity.rateArrow.setImageResource(R.drawable.arrow_up);
            activity.dateLabel.setVisibility(View.VISIBLE);
        }
    }
}
