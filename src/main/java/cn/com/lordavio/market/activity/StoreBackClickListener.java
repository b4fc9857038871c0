/*
 * Closes the store screen on a click, calling finish and then
 * ActivityTransitionUtils.applyTransition with the arguments 0 and 1.
 */
package cn.com.lordavio.market.activity;

import android.view.View;

import cn.com.braretro.util.ActivityTransitionUtils;

class StoreBackClickListener implements android.view.View.OnClickListener {
    final StoreMainActivity activity;

    StoreBackClickListener(StoreMainActivity storeMainActivity) {
        this.activity = storeMainActivity;
    }

    public void onClick(View view) {
        activity.finish();
        ActivityTransitionUtils.applyTransition(activity.activity, 0, 1);
    }
}
