/*
 * Keeps the tab indicator in step with the store pager: scrolling moves the indicator, and a
 * selected page selects the matching tab.
 */
package cn.com.lordavio.market.activity;

import android.support.v4.view.ViewPager;

class StorePageChangeListener implements ViewPager.OnPageChangeListener {
    final StoreMainActivity activity;

    StorePageChangeListener(StoreMainActivity storeMainActivity) {
        this.activity = storeMainActivity;
    }

    public void onPageScrollStateChanged(int i) {
    }

    public void onPageScrolled(int i, float f, int j) {
        // Integer division of the pixel offset: tabWidth 240, page 1, offset 300 and 3 fragments
        // give 240 + 100 = 340; with no fragments it throws. Duration 0 moves the indicator at
        // once.
        float offset = activity.tabWidth * i + j / activity.fragments.size();
        com.nineoldandroids.view.ViewPropertyAnimator.animate(activity.indicator).translationX(offset).setDuration(0L);
    }

    public void onPageSelected(int i) {
        activity.selectTab(i);
    }
}
