/*
 * Supplies banner pages to MallHomeActivity's pager. It reports a large fixed page count and wraps
 * each position back onto the activity's listItems, so every page is a new BannerItemFragment
 * built from the FloorInfo at that wrapped index.
 */
package cn.com.lordavio.ui.mall;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.com.braretro.entity.FloorInfo;

class MallBannerPagerAdapter extends FragmentStatePagerAdapter {
	final MallHomeActivity activity;
	public MallBannerPagerAdapter(MallHomeActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// A count far above the real banner number lets the user keep swiping in one direction
		// while getItem cycles through the same banners.
		return 10000;
	}

	@Override
	public Fragment getItem(int position) {
		BannerItemFragment fragment = new BannerItemFragment();
		// With 3 banners, position 7 maps to 7 % 3 = 1; listItems must not be empty, since the
		// modulo divides by its size.
		fragment.setImgUrl(((FloorInfo) activity.listItems.get(position % activity.listItems.size())).getImagPath());
		fragment.setTitle(((FloorInfo) activity.listItems.get(position % activity.listItems.size())).getAdviceSeq());
		fragment.setLink(((FloorInfo) activity.listItems.get(position % activity.listItems.size()))
				.getUrl());
		return fragment;
	}
}
