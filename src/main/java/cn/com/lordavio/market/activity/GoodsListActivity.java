/*
 * Shows search results in a grid. The first results, total count, keyword and category id come
 * from the launching intent's bundle, and initView derives the last page index and shows either
 * the grid or the empty text. Each sort tab resets paging, empties searchResults, flips a
 * direction flag, picks a sort code and recolors tabs and arrows; the arrow helper then calls
 * sortType, which requests the first page with that code. loadPage instead requests from the
 * current offset with the total count. A new intent clears the list, resets paging and sort, and
 * rebuilds the screen from the new bundle.
 */
package cn.com.lordavio.market.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.braretro.adapter.SearchResultAdapter;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.pullrefreshview.layout.BaseFooterView;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsListActivity extends BaseActivity implements View.OnClickListener {

	ArrayList searchResults; // 搜索结果

	private TextView defaultSortTab; // 综合Tab

	private TextView salesSortTab; // 销量Tab

	private TextView priceSortTab; // 价格Tab

	private TextView newSortTab; // 最新

	private ImageView sortIconSales; // 销量箭头

	private ImageView sortIconPrice; // 价格箭头

	private ImageView sortIconNew; // 最新箭头

	private TextView emptyText;

	private LinearLayout resultLayout; // 搜索结果的显示容器

	private Intent intent;

	/**
	 * Highest zero-based page index, derived in initView from recordCount at 10 rows per page.
	 */
	int maxPageIndex; // 最大页码索引

	GridView gridView; // 商品列表页界面的GridView

	BaseFooterView footerView; // 上拉加载更多

	SearchResultAdapter gridAdapter; // GridView的Adapter

	/**
	 * pageIndex and currentIndex are both reset to 0 whenever the sort changes or a new intent
	 * arrives.
	 */
	int pageIndex; // 当前页的索引

	int currentIndex; // 分页加载的起始索引

	/**
	 * Sent as "sort": "" after resetSort, null after a new intent, otherwise one of "0" to "5"
	 * picked by the tab toggles.
	 */
	private String sortOrder; // 排序选项

	int pageSize; // 页的大小

	private int recordCount; // 数据总数，从上一级页面获得

	private String keyword; // 关键词

	/**
	 * Flipped by toggleSalesTab; it starts false, so the first tap sets it true.
	 */
	private boolean priceAscending;

	/**
	 * Flipped by toggleNewTab.
	 */
	private boolean salesAscending;

	/**
	 * Flipped by togglePriceTab.
	 */
	private boolean newAscending;

	private String catId; // 分类Id，从上一级页面获得

	/**
	 * 绑定点击事件
	 */
	private void bindClickListeners() {
		findViewById(R.id.TextView_reset).setOnClickListener(this);
		findViewById(R.id.LinearLayout_sortPrice).setOnClickListener(this);
		findViewById(R.id.LinearLayout_sortSales).setOnClickListener(this);
		findViewById(R.id.LinearLayout_sortNew).setOnClickListener(this);
		findViewById(R.id.TextView_goSearch).setOnClickListener(this);
		findViewById(R.id.TextView_listBack).setOnClickListener(this);
		// Uses gridView, so this must run after initGrid has looked it up.
		gridView.setOnItemClickListener(new GoodsListItemClickListener(this));
	}

	/**
	 * 初始化GridView
	 */
	private void initGrid() {
		gridView = (GridView) findViewById(R.id.GridView_main);
		// A new adapter is built on every initView, so a new intent replaces the grid's contents
		// with the new bundle's list.
		gridAdapter = new SearchResultAdapter(activity, searchResults);
		gridView.setAdapter(gridAdapter);
		// footerView must already be found, which is why initView looks it up before calling
		// initGrid.
		footerView.setOnLoadListener(new GoodsListLoadMoreListener(this));
	}

	/**
	 * 高亮价格Tab，其他Tab字体颜色重置
	 */
	private void highlightSalesTab() {
		// Marks the price tab as active and the other three as inactive; the arrows are left
		// unchanged.
		priceSortTab.setTextColor(Color.parseColor("#0085d0"));
		defaultSortTab.setTextColor(Color.parseColor("#666666"));
		salesSortTab.setTextColor(Color.parseColor("#666666"));
		newSortTab.setTextColor(Color.parseColor("#666666"));
	}

	/**
	 * 恢复商品列表页默认排序，按照综合排序
	 */
	private void resetSort() {
		defaultSortTab.setTextColor(Color.parseColor("#0085d0"));
		priceSortTab.setTextColor(Color.parseColor("#666666"));
		salesSortTab.setTextColor(Color.parseColor("#666666"));
		newSortTab.setTextColor(Color.parseColor("#666666"));
		// All arrows go back to the plain up arrow, but the direction flags are not reset, so the
		// next tab tap continues from its previous direction.
		sortIconNew.setImageResource(R.drawable.icon_arrow_up);
		sortIconSales.setImageResource(R.drawable.icon_arrow_up);
		sortIconPrice.setImageResource(R.drawable.icon_arrow_up);

		searchResults.clear();
		pageIndex = 0;
		currentIndex = 0;
		// An empty code asks for the default order; sortType then fetches the first page.
		sortOrder = "";
		sortType();
	}

	/**
	 * 销量排序
	 */
	private void toggleSalesTab() {
		pageIndex = 0;
		currentIndex = 0;

		searchResults.clear();
		salesSortTab.setTextColor(Color.parseColor("#0085d0"));
		priceSortTab.setTextColor(Color.parseColor("#666666"));
		defaultSortTab.setTextColor(Color.parseColor("#666666"));
		newSortTab.setTextColor(Color.parseColor("#666666"));
		// First tap sets priceAscending true, sends "0" and shows the orange up arrow on the sales
		// icon; the next tap sends "1" with the orange down arrow.
		priceAscending = !priceAscending;
		if (priceAscending) {
			sortOrder = "0";
			setSalesIconsAscending();
		} else {
			sortOrder = "1";
			setSalesIconsDescending();
		}
	}

	/**
	 * 最新排序
	 */
	private void toggleNewTab() {
		pageIndex = 0;
		currentIndex = 0;

		searchResults.clear();
		newSortTab.setTextColor(Color.parseColor("#0085d0"));
		priceSortTab.setTextColor(Color.parseColor("#666666"));
		defaultSortTab.setTextColor(Color.parseColor("#666666"));
		salesSortTab.setTextColor(Color.parseColor("#666666"));
		// salesAscending true gives "2" with the orange up arrow on the new icon; false gives "3"
		// with the orange down arrow.
		salesAscending = !salesAscending;
		if (salesAscending) {
			sortOrder = "2";
			setNewIconsAscending();
		} else {
			sortOrder = "3";
			setNewIconsDescending();
		}
	}

	/**
	 * 价格排序
	 */
	private void togglePriceTab() {
		pageIndex = 0;
		currentIndex = 0;

		searchResults.clear();
		salesSortTab.setTextColor(Color.parseColor("#666666"));
		priceSortTab.setTextColor(Color.parseColor("#0085d0"));
		defaultSortTab.setTextColor(Color.parseColor("#666666"));
		newSortTab.setTextColor(Color.parseColor("#666666"));
		// newAscending true gives "4" and the orange up arrow on the price icon through
		// setPriceIconsDescending; false gives "5" and the orange down arrow.
		newAscending = !newAscending;
		if (newAscending) {
			sortOrder = "4";
			setPriceIconsDescending();
		} else {
			sortOrder = "5";
			setPriceIconsAscending();
		}
	}

	/**
	 * 销量排序，升序排列，切换箭头图标
	 */
	private void setSalesIconsAscending() {
		sortIconSales.setImageResource(R.drawable.icon_arrow_up_orange);
		sortIconPrice.setImageResource(R.drawable.icon_arrow_up);
		sortIconNew.setImageResource(R.drawable.icon_arrow_up);
		// Each arrow helper ends with sortType, so setting the arrows is what sends the request
		// for the new order.
		sortType();
	}

	/**
	 * 销量排序，降序排列，切换箭头图标
	 */
	private void setSalesIconsDescending() {
		sortIconSales.setImageResource(R.drawable.icon_arrow_down_orange);
		sortIconPrice.setImageResource(R.drawable.icon_arrow_up);
		sortIconNew.setImageResource(R.drawable.icon_arrow_up);
		sortType();
	}

	/**
	 * 最新排序，升序排列，切换箭头图标
	 */
	private void setNewIconsAscending() {
		sortIconSales.setImageResource(R.drawable.icon_arrow_up);
		sortIconPrice.setImageResource(R.drawable.icon_arrow_up);
		sortIconNew.setImageResource(R.drawable.icon_arrow_up_orange);
		sortType();
	}

	/**
	 * 最新排序，降序排列，切换箭头图标
	 */
	private void setNewIconsDescending() {
		sortIconSales.setImageResource(R.drawable.icon_arrow_up);
		sortIconPrice.setImageResource(R.drawable.icon_arrow_up);
		sortIconNew.setImageResource(R.drawable.icon_arrow_down_orange);
		sortType();
	}

	/**
	 * 价格排序，切换箭头图标
	 */
	private void setPriceIconsDescending() {
		sortIconSales.setImageResource(R.drawable.icon_arrow_up);
		sortIconPrice.setImageResource(R.drawable.icon_arrow_up_orange);
		sortIconNew.setImageResource(R.drawable.icon_arrow_up);
		sortType();
	}

	/**
	 * 价格排序，切换箭头图标
	 */
	private void setPriceIconsAscending() {
		sortIconSales.setImageResource(R.drawable.icon_arrow_up);
		sortIconPrice.setImageResource(R.drawable.icon_arrow_down_orange);
		sortIconNew.setImageResource(R.drawable.icon_arrow_up);
		sortType();
	}

	/**
	 * 获取分页商品列表数据
	 */
	final void loadPage() {
		HashMap params = new HashMap<>();
		// A null catId or keyword is replaced by "" and kept in the field, so later requests also
		// send "".
		if (catId == null) {
			catId = "";
		}
		if (keyword == null) {
			keyword = "";
		}
		params.put("cat", catId);
		// Rows is fixed at 10, matching pageSize and the divisor used for maxPageIndex.
		params.put("rows", String.valueOf(10));
		params.put("recordNumber", recordCount + "");
		// Unlike sortType, this sends the current offset and the total count, so it can fetch a
		// page after the first.
		params.put("currentIndex", currentIndex + "");
		params.put("sort", sortOrder);
		params.put("brand", "");
		params.put("pricex", "");
		params.put("pricey", "");
		params.put("branch", "0");
		params.put("part", "3");
		params.put("shopid", "");
		params.put("json.wrf", "callback");
		params.put("wt", "json");
		params.put("keyword", keyword);
		activity.showDialog();
		activity.requestPost("https://shop.example/portal/solrsearch.do", params,
				new GoodsListPageCallback(this));
	}

	private void reloadFromIntent() {
		intent = this.getIntent();
		// Paging resets to the start and sortOrder becomes null, not "", until a tab or the reset
		// sets it again.
		pageIndex = 0;
		currentIndex = 0;
		sortOrder = null;
		initView();
	}

	public void initView() {
		intent = this.getIntent();

		// The intent must carry a "Bundle" extra, or this throws; numFound reads as 0 when absent,
		// and missing strings become null.
		Bundle bundle = intent.getBundleExtra("Bundle");
		searchResults = (ArrayList) bundle.getSerializable("SearchInfo");
		recordCount = bundle.getInt("numFound");
		keyword = bundle.getString("KeyWord");
		catId = bundle.getString("GoodId");

		sortIconSales = (ImageView) findViewById(R.id.ImageView_icon_sales);
		sortIconNew = (ImageView) findViewById(R.id.ImageView_icon_new);
		sortIconPrice = (ImageView) findViewById(R.id.ImageView_icon_price);
		defaultSortTab = (TextView) findViewById(R.id.TextView_sortGeneral);
		priceSortTab = (TextView) findViewById(R.id.TextView_sortPrice);
		salesSortTab = (TextView) findViewById(R.id.TextView_sortSales);
		newSortTab = (TextView) findViewById(R.id.TextView_sortNew);
		emptyText = (TextView) findViewById(R.id.TextView_empty);
		resultLayout = (LinearLayout) findViewById(R.id.LinearLayout_result);

		footerView = (BaseFooterView) findViewById(R.id.BaseFooterView_goodsList);
		defaultSortTab.setTextColor(Color.parseColor("#0085d0"));
		priceSortTab.setTextColor(Color.parseColor("#666666"));
		newSortTab.setTextColor(Color.parseColor("#666666"));
		salesSortTab.setTextColor(Color.parseColor("#666666"));

		// Last zero-based page of 10 rows: 25 results give 25 / 10 = 2, so pages 0 to 2; 30 give
		// 3, and since 30 % 10 is 0 it drops to 2; 0 results stay at 0.
		maxPageIndex = recordCount / 10;
		if (maxPageIndex != 0 && recordCount % 10 == 0) {
			maxPageIndex--;
		}
		pageSize = 10;
		// A count of zero hides the result container and shows the empty text, whatever SearchInfo
		// holds.
		if (recordCount == 0) {
			resultLayout.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
		} else {
			resultLayout.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
		}
		// Order matters: initGrid needs footerView and searchResults from above, and
		// bindClickListeners needs the gridView that initGrid finds.
		initGrid();
		bindClickListeners();
	}

	// 回调
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 100 is forwarded to this activity's caller and the list closes with it.
		switch (resultCode) {
		case 100:
			this.setResult(100);
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.TextView_reset:
			// 综合排序
			resetSort();
			break;
		case R.id.LinearLayout_sortSales:
			// 销量排序
			toggleSalesTab();
			break;
		case R.id.LinearLayout_sortNew:
			// 最新排序
			toggleNewTab();
			break;
		case R.id.LinearLayout_sortPrice:
			// 价格排序
			togglePriceTab();
			break;
		case R.id.TextView_goSearch:
			// 搜索
			startForwardIntent(GoodsSearchActivity.class);
			break;
		case R.id.TextView_listBack:
			// 返回
			this.finish();
			ActivityTransitionUtils.applyTransition(activity, 0, 1);
			break;
		case R.id.TextView_priceHighlight:
			// 价格Tab高亮，其他Tab字体颜色重置
			highlightSalesTab();
			break;
		default:
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.a_goods_list);
		// initView reads the intent and finds views, so it must follow setContentView.
		initView();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The old list is emptied before setIntent; reloadFromIntent then reads the new intent and
		// builds a new adapter over the new list.
		searchResults.clear();
		setIntent(intent);
		reloadFromIntent();
	}

	/**
	 * 排序（默认综合排序）
	 */
	public void sortType() {
		// Always asks for the first page: currentIndex is sent as "0", recordNumber is left out,
		// and the response goes to GoodsListDataCallback rather than the one loadPage uses.
		HashMap params = new HashMap<>();
		if (catId == null) {
			catId = "";
		}
		if (keyword == null) {
			keyword = "";
		}
		params.put("cat", catId);
		params.put("rows", String.valueOf(10));
		params.put("sort", sortOrder);
		params.put("brand", "");
		params.put("pricex", "");
		params.put("pricey", "");
		params.put("branch", "0");
		params.put("part", "3");
		params.put("shopid", "");
		params.put("currentIndex", "0");
		params.put("json.wrf", "callback");
		params.put("wt", "json");
		params.put("keyword", keyword);
		activity.showDialog();
		activity.requestPost("https://shop.example/portal/solrsearch.do", params,
				new GoodsListDataCallback(this));
	}
}
