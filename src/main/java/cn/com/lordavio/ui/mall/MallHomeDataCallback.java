/*
 * Builds the mall home page from a single server response. After the dialog closes and the
 * response passes checkResponse, the ShopInfoFlag value chooses the layout. One value gives a
 * no-shipping page with only a title bar; any other value gives the full home layout. For the full
 * layout, the views, banner pager, auto scroll and listeners are set up first. Then the floor
 * list, the banner pages, the stored hot keys and the shop categories are filled, each only when
 * its array is non-empty.
 */
package cn.com.lordavio.ui.mall;

import android.support.v4.app.FragmentManager;
import android.view.View;

import cn.com.braretro.adapter.FloorAdapter2;
import cn.com.braretro.parser.FloorInfoParser;
import cn.com.braretro.parser.ShopCategoryParser;
import cn.com.lordavio.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class MallHomeDataCallback implements ResultCallback {
	final MallHomeActivity activity;

	MallHomeDataCallback(MallHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object error) {
		this.activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object result) {
		this.activity.activity.dismissDialog();
		JSONObject response = JSON.parseObject(result.toString());
		if (this.activity.activity.checkResponse(response)) {
			if ("".equals(response.getString("ShopInfoFlag"))) {
				this.activity.setContentView(R.layout.page_no_shipping);
				this.activity.initHeader(this.activity);
				this.activity.showTitle("");
			} else {
				// setContentView comes first because it replaces the view hierarchy that the
				// following setup calls work on.
				this.activity.setContentView(R.layout.page_mall_home);
				this.activity.initViews();
				this.activity.initViewPager();
				this.activity.startAutoScroll();
				this.activity.setListeners();

				JSONArray floorArray = response
						.getJSONArray("FloorInfo");
				JSONArray recentArray = response
						.getJSONArray("InternAdvertisement");
				JSONArray categoryArray = response
						.getJSONArray("CategoryList");
				JSONArray hotKeyArray = response
						.getJSONArray("HotKeyList");
				// 楼层信息
				if (floorArray.size() > 0) {
					this.activity.dataList = new FloorInfoParser()
							.parseFloorInfos(floorArray);
					this.activity.floorAdapter = new FloorAdapter2(this.activity,
							this.activity.dataList);
					this.activity.goodsListView
							.setAdapter(this.activity.floorAdapter);
				} else {
					// With no floors the list gets no adapter, and the empty view is shown
					// instead.
					this.activity.emptyView.setVisibility(View.VISIBLE);
				}
				if (recentArray.size() > 0) {
					this.activity.listItems = new FloorInfoParser()
							.parseRecentFloorInfos(recentArray);
					this.activity.advLineView.setPageCount(this.activity.listItems
							.size());
					this.activity.advLineView.setCurrentItem(0);
					FragmentManager fragmentManager = this.activity
							.getSupportFragmentManager();
					MallBannerPagerAdapter bannerAdapter = new MallBannerPagerAdapter(
							this.activity, fragmentManager);
					this.activity.viewPager.setAdapter(bannerAdapter);
					this.activity.viewPager.setCurrentItem(999);
					this.activity.viewPager
							.setOnPageChangeListener(new MallHomePageChangeListener(
									this.activity));
				}
				if (hotKeyArray.size() > 0) {
					this.activity.hotKeys = new FloorInfoParser()
							.parseHotKeyInfos(hotKeyArray);
					// Clearing before inserting makes the stored hot keys mirror this response
					// instead of piling up across loads.
					this.activity.searchHistoryDao.clearHotKeys();
					this.activity.searchHistoryDao.insertHotKeys(this.activity.hotKeys);
				}
				// shopCategoryInfo is only stored here; an empty category array leaves any earlier
				// value in place.
				if (categoryArray.size() > 0)
					this.activity.shopCategoryInfo = new ShopCategoryParser()
							.parseShopCategories(categoryArray);
			}
		}
	}
}
