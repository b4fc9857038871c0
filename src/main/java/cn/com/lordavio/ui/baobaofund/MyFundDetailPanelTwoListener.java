/*
 * Toggles the seven-day label of the my-fund detail screen on each click. The detail arrow turns
 * down when the label hides and up when it shows.
 */
package cn.com.lordavio.ui.baobaofund;

import android.view.View;

import cn.com.lordavio.R;

/**
 * 第二个点击面板弹出内容的监听类
 *
 */
class MyFundDetailPanelTwoListener implements View.OnClickListener {

    final MyFundDetailActivity activity;

    MyFundDetailPanelTwoListener(MyFundDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // A label whose parent is hidden reports isShown as false, so a click makes it VISIBLE.
        if (activity.sevenDayLabel.isShown()){
            activity.detailArrow.setImageResource(R.drawable.arrow_down);
            activity.sevenDayLabel.setVisibility(View.GONE);
        }else{
            activity.sevenDayLabel.setVisibility(View.VISIBLE);
            activity.detailArrow.setImageResource(R.drawable.arrow_up);
        }
    }
}
