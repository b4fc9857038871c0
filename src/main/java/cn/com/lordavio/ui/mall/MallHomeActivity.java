/*
 * Shows the mall home screen: on creation it shows a progress dialog and posts a shop list
 * request, and MallHomeDataCallback gets this activity to act on the response. onClick routes taps
 * on header and menu views to the orders, cart, collection, category and search screens. The view
 * helpers must run in a set order. initViews must assign goodsListView before setListeners
 * attaches the item listener to it. initViewPager must assign viewPager before startAutoScroll
 * posts to it. searchHistoryDao is opened in initViews and closed in onDestroy.
 */
package cn.com.lordavio.ui.mall;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.com.braretro.adapter.FloorAdapter2;
import cn.com.braretro.db.SearchHistoryDao;
import cn.com.braretro.entity.ShopCategoryInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.view.AdvLineView;
import cn.com.braretro.view.ListViewInScrollView;
import cn.com.lordavio.R;
import cn.com.lordavio.market.activity.GoodsSearchActivity;
import cn.com.lordavio.market.activity.MineCollectActivity;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商城首页
 */
public class MallHomeActivity extends BaseActivity implements
		View.OnClickListener {
	ViewPager viewPager;
	FloorAdapter2 floorAdapter;

	AdvLineView advLineView;
	ListViewInScrollView goodsListView;
	View emptyView;
	boolean dragging;

	ArrayList listItems;
	ShopCategoryInfo shopCategoryInfo;
	ArrayList hotKeys;
	ArrayList dataList;
	SearchHistoryDao searchHistoryDao;

	private void loadShopList() {
		// The map stays empty, so the shop list request carries no parameters.
		HashMap params = new HashMap();
		activity.showDialog();
		String url = "https://mall.example/portal/ShopQryList.do";
		activity.requestPost(url, params, new MallHomeDataCallback(this));
	}
	
	final void initViews() {
		advLineView = (AdvLineView) findViewById(R.id.advLineView);//头部广告条
		goodsListView = (ListViewInScrollView) findViewById(R.id.goodListView);
		emptyView = findViewById(R.id.emptyLayout);
		emptyView.setVisibility(View.GONE);
		searchHistoryDao = new SearchHistoryDao(this);
		goodsListView.setFocusable(false);
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.backButton:
			finish();
			// applyTransition runs right after finish so this screen's exit uses the transition
			// chosen by the 0, 1 arguments.
			ActivityTransitionUtils.applyTransition(activity, 0, 1);
			break;
		case R.id.orderLayout:
			startForwardIntent(OrdersActivity.class, new Bundle());
			break;
		case R.id.shoppingCartLayout:
			startForwardIntent(MallShoppingCartActivity.class);
			break;
		case R.id.unshelve:
			// Both collection entries open MineCollectActivity and differ only in the Flag extra:
			// "1" here, "2" for myMsgLayout.
			Bundle bundle = new Bundle();
			bundle.putString("Flag", "1");
			startForwardIntent(MineCollectActivity.class, bundle);
			break;
		case R.id.myMsgLayout:
			Bundle bundletwo = new Bundle();
			bundletwo.putString("Flag", "2");
			startForwardIntent(MineCollectActivity.class, bundletwo);
			break;
		case R.id.selectLayout:
			Bundle bundlethree = new Bundle();
			// shopCategoryInfo is passed even while it is still null.
			bundlethree.putSerializable("ShopCategoryInfo",
					shopCategoryInfo);
			startForwardIntent(MallCategoryActivity.class, bundlethree);
			break;
		case R.id.edit_text:
			startForwardIntent(GoodsSearchActivity.class,
					new Bundle());
			break;
		default:
			break;
		}
	}

	final void setListeners() {
		findViewById(R.id.orderLayout).setOnClickListener(this);
		findViewById(R.id.shoppingCartLayout).setOnClickListener(this);
		findViewById(R.id.edit_text).setOnClickListener(this);
		findViewById(R.id.myMsgLayout).setOnClickListener(this);
		findViewById(R.id.unshelve).setOnClickListener(this);
		findViewById(R.id.backButton).setOnClickListener(this);
		findViewById(R.id.selectLayout).setOnClickListener(this);
		// Item clicks go to MallHomeFloorClickListener, which gets this activity; goodsListView is
		// null until initViews has run.
		goodsListView.setOnItemClickListener(new MallHomeFloorClickListener(this));
	}

	final void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.viewPager);
	}

	final void startAutoScroll() {
		// postDelayed runs the scroller once, 3000 ms after this call; viewPager is null until
		// initViewPager has run.
		viewPager.postDelayed(new MallHomeBannerScroller(this),3000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadShopList();// 加载商城列表
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// searchHistoryDao is set only in initViews, so it may still be null here.
		if (searchHistoryDao != null)
			searchHistoryDao.close();
	}
}
