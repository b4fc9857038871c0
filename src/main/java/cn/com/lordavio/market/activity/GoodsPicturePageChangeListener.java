/*
 * Forwards each selected page position to the indicator of GoodsShowBigPicture; scroll progress
 * and scroll state changes are ignored.
 */
package cn.com.lordavio.market.activity;

import android.support.v4.view.ViewPager;

class GoodsPicturePageChangeListener implements ViewPager.OnPageChangeListener {
	final GoodsShowBigPicture activity;

	GoodsPicturePageChangeListener(GoodsShowBigPicture activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}
	@Override
	public void onPageSelected(int position) {
		// The indicator follows the page shown.
		activity.indicator.setCurrentItem(position);
	}

}
