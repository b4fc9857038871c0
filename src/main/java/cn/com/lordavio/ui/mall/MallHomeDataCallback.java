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

	MallHomeDataCallback(MallHomeActivity paramMallHomeActivity) {
		this.activity = paramMallHomeActivity;
	}

	@Override
	public void onFailure(Object paramObject) {
		this.activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object paramObject) {
		this.activity.activity.dismissDialog();
		JSONObject localJSONObject = JSON.parseObject(paramObject.toString());
		if (this.activity.activity.checkResponse(localJSONObject)) {
			if ("".equals(localJSONObject.getString("ShopInfoFlag"))) {
				this.activity.setContentView(R.layout.page_no_shipping);
				this.activity.initHeader(this.activity);
				this.activity.showTitle("");
			} else {
				this.activity.setContentView(R.layout.page_mall_home);
				this.activity.initViews();
				this.activity.initViewPager();
				this.activity.startAutoScroll();
				this.activity.setListeners();
				this.activity.emptyView.setVisibility(View.VISIBLE);

				JSONArray localJSONArray = localJSONObject
						.getJSONArray("FloorInfo");
				JSONArray recentArray = localJSONObject
						.getJSONArray("InternAdvertisement");
				JSONArray localJSONArray2 = localJSONObject
						.getJSONArray("CategoryList");
				JSONArray localJSONArray3 = localJSONObject
						.getJSONArray("HotKeyList");
				// 楼层信息
				if (localJSONArray.size() > 0) {
					this.activity.dataList = new FloorInfoParser()
							.parseFloorInfos(localJSONArray);
					this.activity.categoryAdapter = new FloorAdapter2(this.activity,
							this.activity.dataList);
					this.activity.goodsListView
							.setAdapter(this.activity.categoryAdapter);
				}
				if (recentArray.size() > 0) {
					this.activity.listItems = new FloorInfoParser()
							.parseRecentFloorInfos(recentArray);
					this.activity.advLineView.setPageCount(this.activity.listItems
							.size());
					this.activity.advLineView.setCurrentItem(0);
					FragmentManager localFragmentManager = this.activity
							.getSupportFragmentManager();
					MallBannerPagerAdapter localMallBannerPagerAdapter = new MallBannerPagerAdapter(
							this.activity, localFragmentManager);
					this.activity.viewPager.setAdapter(localMallBannerPagerAdapter);
					this.activity.viewPager.setCurrentItem(999);
					this.activity.viewPager
							.setOnPageChangeListener(new MallHomePageChangeListener(
									this.activity));
				}
				if (localJSONArray3.size() > 0) {
					this.activity.categories = new FloorInfoParser()
							.parseHotKeyInfos(localJSONArray3);
					this.activity.pageHelper.clearHotKeys();
					this.activity.pageHelper.insertHotKeys(this.activity.categories);
				}
				if (localJSONArray2.size() > 0)
					this.activity.selectedCategory = new ShopCategoryParser()
							.parseShopCategories(localJSONArray2);
			}
		}
	}
}
