package cn.com.lordavio.market.fragment;

import android.support.v4.view.ViewPager;

class GoodsDetailPageChangeListener implements ViewPager.OnPageChangeListener {
	final GoodsDetailFragment fragment;

	GoodsDetailPageChangeListener(GoodsDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}
	@Override
	public void onPageSelected(int position) {
		
		// Positions are zero-based, so the first page reads "1/N", where N is the current size of
		// imgList.
		fragment.pageIndexView.setText((new StringBuilder(String.valueOf(position+1))).append("/"). append(fragment.imgList.size()).toString());
	}

}
