/*
 * Toggles the holding section of the my-fund detail screen on each click. The risk arrow points
 * down when the section is hidden and up when it is shown.
 */
package cn.com.lordavio.ui.baobaofund;

import android.view.View;

import cn.com.lordavio.R;

/**
 * 第一个点击面板弹出内容的监听类
 *
 */
class MyFundDetailPanelOneListener implements View.OnClickListener {

    final MyFundDetailActivity activity;

    MyFundDetailPanelOneListener(MyFundDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // isShown is false when any ancestor is hidden, so in that state a click sets the section
        // VISIBLE.
        if (activity.holdingLayout.isShown()){
            activity.holdingLayout.setVisibility(View.GONE);
            activity.riskArrow.setImageResource(R.drawable.arrow_down);
        }else{
            activity.holdingLayout.setVisibility(View.VISIBLE);
            activity.riskArrow.setImageResource(R.drawable.arrow_up);
        }

    }
}
