/*
 * Advances the home banner one page every 3000 ms unless the user is dragging it. It reposts
 * itself on the pager, so it keeps firing while it stays in the pager's queue.
 */
package cn.com.lordavio.ui.mall;

class MallHomeBannerScroller implements Runnable {
	final MallHomeActivity activity;

	MallHomeBannerScroller(MallHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!this.activity.dragging) {
			this.activity.viewPager.setCurrentItem(this.activity.viewPager.getCurrentItem() + 1);
		}
		this.activity.viewPager.postDelayed(this, 3000L);
	}
}
