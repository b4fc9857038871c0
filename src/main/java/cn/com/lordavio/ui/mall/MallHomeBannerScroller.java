package cn.com.lordavio.ui.mall;

import android.support.v4.view.ViewPager;

class MallHomeBannerScroller implements Runnable {
	final MallHomeActivity activity;

	MallHomeBannerScroller(MallHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!this.activity.dragging) {
			ViewPager localViewPager = this.activity.viewPager;
			int i = this.activity.viewPager.getCurrentItem();
			localViewPager.setCurrentItem(i + 1);
		}
		this.activity.viewPager.postDelayed(this, 3000L);
	}
}
