/*
 * Keeps the tab group and three pages of RecommendFragment in step with the ViewPager. On each
 * page selection the tab at the same index is checked and one page is made visible. The mapping
 * does not follow field names: index 1 shows thirdPage and index 2 shows secondPage.
 */
package cn.com.lordavio.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

class RecommendPageChangeListener implements ViewPager.OnPageChangeListener {
	final RecommendFragment fragment;
	private boolean visited;
	RecommendPageChangeListener(RecommendFragment fragment) {
		this.fragment = fragment;
		this.visited = false;
	}
	@Override
	public void onPageScrollStateChanged(int state) {
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}
	@Override
	public void onPageSelected(int index) {
		// The tab is found by child index, so tabs must be in the same order as the pager's pages
		// and each must have an id.
		this.fragment.tabGroup.check(this.fragment.tabGroup.getChildAt(index).getId());
		// An index above 2 only changes the tab and leaves page visibility as it was.
		switch (index) {
		case 0:
			this.fragment.secondPage.setVisibility(View.GONE);
			this.fragment.firstPage.setVisibility(View.VISIBLE);
			this.fragment.thirdPage.setVisibility(View.GONE);
			break;
		case 1:
			this.fragment.secondPage.setVisibility(View.GONE);
			this.fragment.firstPage.setVisibility(View.GONE);
			this.fragment.thirdPage.setVisibility(View.VISIBLE);
			break;
		case 2:
			this.fragment.secondPage.setVisibility(View.VISIBLE);
			this.fragment.firstPage.setVisibility(View.GONE);
			this.fragment.thirdPage.setVisibility(View.GONE);
			break;
		}
	}
}
