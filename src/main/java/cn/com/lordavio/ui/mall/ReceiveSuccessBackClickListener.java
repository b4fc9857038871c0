/*
 * Back button on the receipt success screen: it sets result code 100 before finishing so the
 * caller gets it, then calls applyTransition with the arguments 0 and 1.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;

import cn.com.braretro.util.ActivityTransitionUtils;

/**
 * 收货成功返回点击监听
 */
class ReceiveSuccessBackClickListener implements View.OnClickListener {
    final RecriveGoodSuccessActiviy activity;

    ReceiveSuccessBackClickListener(RecriveGoodSuccessActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(100);
        activity.finish();
        ActivityTransitionUtils.applyTransition(activity, 0, 1);
    }
}
