/*
 * FragmentPagerAdapter over a fixed list. The page count is the list size, and each position
 * returns the list element cast to Fragment, so every element must be a Fragment.
 */
package cn.com.lordavio.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the recommend tab, one fragment each.
 */
class RecommendPagerAdapter extends FragmentPagerAdapter {
	final ArrayList pages;
	RecommendPagerAdapter(FragmentManager fm, ArrayList pages) {
		super(fm);
		this.pages = pages;
	}
	@Override
	public int getCount() {
		return this.pages.size();
	}
	@Override
	public Fragment getItem(int position) {
		return (Fragment) this.pages.get(position);
	}
}
