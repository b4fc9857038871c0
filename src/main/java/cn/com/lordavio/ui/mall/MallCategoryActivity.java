/*
 * Category browser showing a first-level category list beside a grid of goods from a search
 * request. initView reads a ShopCategoryInfo from the intent's "Bundle" extra, takes its three
 * levels of categories and posts a search for the first first-level category. It then attaches
 * MallCategoryAdapter and its click listener. initGoodsGrid builds the grid over goodsList and
 * hooks the footer's load-more listener, and loadMoreGoods posts the next page for the selected
 * category. The adapter, listeners and callbacks are all constructed with this activity.
 */
package cn.com.lordavio.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.ScrollView;

import cn.com.braretro.adapter.SearchResultAdapter2;
import cn.com.braretro.entity.CategoryInfo;
import cn.com.braretro.entity.ShopCategoryInfo;
import cn.com.lordavio.R;
import cn.com.lordavio.market.activity.GoodsSearchActivity;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.pullrefreshview.layout.BaseFooterView;

import java.util.ArrayList;
import java.util.HashMap;

public class MallCategoryActivity extends BaseActivity implements OnClickListener {

	/* 商品列表 */
	private GridView goodsGridView;

	/* 当前请求的起始记录下标 */
	int currentIndex;

	/* 商品列表 */
	ArrayList goodsList;

	/* 一级品类 */
	private ListViewForScrollView categoryListView;

	/* 选中的品类索引 */
	int selectedIndex = 0;

	/* 传入的品类对象 */
	private ShopCategoryInfo shopCategoryInfo;

	/* 分类适配器 */
	MallCategoryAdapter categoryAdapter;

	private ArrayList secondLevelList;

	/**
	 * Keyed by first-level id, giving that category's second-level list.
	 */
	private HashMap secondLevelMap;

	int pageNumber;

	int lastIndex;

	/* 一级品类集合 */
	ArrayList firstLevelList;

	private HashMap thirdLevelItems;

	/**
	 * Keyed by first-level id, giving a map from second-level id to its third-level list, as
	 * onChildItemClick reads it.
	 */
	private HashMap thirdLevelMap;

	ScrollView scrollView;

	int pageSize;

	int recordNumber;

	SearchResultAdapter2 goodsGridAdapter;
	
	BaseFooterView footerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_category_s);
		this.initHeader(this);
		this.showTitle("分类");

		scrollView = (ScrollView)findViewById(R.id.scrollView);
		
		/* 加载主界面 */
		initView();
	}

	/**
	 * 加载主界面
	 */
	private void initView() {
		this.findViewById(R.id.search_btn).setOnClickListener(this);
		footerView = (BaseFooterView)findViewById(R.id.footer_view);
		shopCategoryInfo = (ShopCategoryInfo) getIntent().getBundleExtra("Bundle").getSerializable("ShopCategoryInfo");

		firstLevelList = shopCategoryInfo.getFirstList();
		secondLevelMap = shopCategoryInfo.getSecondMap();
		thirdLevelMap = shopCategoryInfo.getThMap();

		categoryListView = (ListViewForScrollView) findViewById(R.id.category_listView);

		// Both lookups use the first first-level category, so the list must be non-empty; get(0)
		// throws on an empty list.
		secondLevelList = (ArrayList) secondLevelMap.get(((CategoryInfo) firstLevelList.get(0)).getId());
		thirdLevelItems = (HashMap) thirdLevelMap.get(((CategoryInfo) firstLevelList.get(0)).getId());

		/* 加载商品列表 */
		loadGoods(((CategoryInfo) firstLevelList.get(selectedIndex)).getId());

		categoryAdapter = new MallCategoryAdapter(this);

		categoryListView.setAdapter(categoryAdapter);

		categoryListView.setOnItemClickListener(new MallCategoryItemClickListener(this));
	}

	/* 初始化商品列表 */
	final void initGoodsGrid() {
		// goodsList must already hold the goods, since the adapter is built over it here.
		goodsGridView = (GridView) findViewById(R.id.goods_gridView);
		goodsGridAdapter = new SearchResultAdapter2(activity, goodsList);
		goodsGridView.setAdapter(goodsGridAdapter);
		footerView.setOnLoadListener(new MallCategoryFooterListener(this));
		goodsGridView.setOnItemClickListener(new MallCategoryItemClickListener2(this));
	}

	/* 二级品类选中事件 */
	public void onSecondItemClick(CategoryInfo secondCategory) {}

	/* 对应三级品类选中事件 */
	public void onChildItemClick(final int groupPosition, final int childPosition, final int childIndex) {
		// The id of secondLevelList entry groupPosition keys thirdLevelItems, and childIndex picks
		// from that list. For example, with groupPosition 1 and childIndex 2, it reads the third
		// entry under the second second-level category.
		CategoryInfo category = (CategoryInfo) ((ArrayList) thirdLevelItems.get(((CategoryInfo) secondLevelList
				.get(groupPosition)).getId())).get(childIndex);
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Result 100 is passed on to the caller before finishing; unlike the order screens, no
		// transition is applied.
		switch (resultCode) {
		case 100:
			this.setResult(100);
			finish();
			break;
		}
	}

	/**
	 * Asks for 10 goods of category cat with most filter fields empty. wt=json and
	 * json.wrf=callback are Solr's response-format and wrapper-function parameters.
	 */
	final void loadGoods(String cat){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("cat", cat);
		/* 每次请求大小 */
		params.put("rows", String.valueOf(10));
		// The first load always starts at index 0; loadMoreGoods sends currentIndex and recordNumber
		// instead.
		params.put("currentIndex", "0");
		
		params.put("sort", "");
		params.put("brand", "");
		params.put("pricex", "");
		params.put("pricey", "");
		params.put("branch", "0");
		params.put("part", "3");
		params.put("shopid", "");
		params.put("json.wrf", "callback");
		params.put("wt", "json");
		params.put("keyword", "");
		activity.showDialog();
		activity.requestPost("https://mall.example/portal/solrsearch.do", params, new MallCategoryLoadCallback(this));
	}
	
	/**
	 * The category comes from selectedIndex, not from a parameter. recordNumber and currentIndex
	 * are sent as they stand, and this method does not advance them.
	 */
	final void loadMoreGoods() {
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("cat", ((CategoryInfo) firstLevelList.get(selectedIndex)).getId());
		/* 每次请求大小 */
		param.put("rows", String.valueOf(10));
		param.put("recordNumber", recordNumber + "");
		param.put("currentIndex", currentIndex + "");
		param.put("sort", "");
		param.put("brand", "");
		param.put("pricex", "");
		param.put("pricey", "");
		param.put("branch", "0");
		param.put("part", "3");
		param.put("shopid", "");
		param.put("json.wrf", "callback");
		param.put("wt", "json");
		param.put("keyword", "");

		activity.showDialog();
		activity.requestPost("https://mall.example/portal/solrsearch.do", param, new MallCategoryMoreCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/* 跳转到搜索页 */
	@Override
	public void onClick(View v) {
		// Only the search button is handled; it opens GoodsSearchActivity with no extras.
		switch (v.getId()) {
		case R.id.search_btn:
			this.startForwardIntent(GoodsSearchActivity.class, null);
			break;
		}
	}
}
