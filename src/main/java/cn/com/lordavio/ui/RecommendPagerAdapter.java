package cn.com.lordavio.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages of the recommend tab, one view each.
 */
class RecommendPagerAdapter extends PagerAdapter {
	final ArrayList pages;
	RecommendPagerAdapter(ArrayList pages) {
		this.pages = pages;
	}
	@Override
	public int getCount() {
		return this.pages.size();
	}
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = (View) this.pages.get(position);
		container.addView(page);
		return page;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
