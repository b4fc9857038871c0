/*
 * Keeps MallHomeActivity's shared dragging flag in step with the pager's scroll state. It also
 * moves the advLineView indicator to the selected page, reduced modulo the banner count.
 */
package cn.com.lordavio.ui.mall;

import android.support.v4.view.ViewPager;

class MallHomePageChangeListener implements ViewPager.OnPageChangeListener {

	final MallHomeActivity activity;
	MallHomePageChangeListener(MallHomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		switch (state) {
		case ViewPager.SCROLL_STATE_IDLE:
			// dragging is true only while the user drags; idle and settling both clear it.
			activity.dragging = false;
			break;
		case ViewPager.SCROLL_STATE_DRAGGING:
			activity.dragging = true;
			break;
		case ViewPager.SCROLL_STATE_SETTLING:
			activity.dragging = false;
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Pager positions run past the banner count, so with 3 banners position 8 selects
		// indicator item 8 % 3 = 2.
		activity.advLineView
				.setCurrentItem(position % (activity.listItems.size()));
	}

}
