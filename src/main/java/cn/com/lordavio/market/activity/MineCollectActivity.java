/*
 * Shows the user's saved items: shops in a refreshable list or products in a grid, chosen once
 * from the "Flag" value in the "Bundle" extra. Each load posts to a collection service with the
 * loading dialog shown. Each reply goes to a callback that receives this activity and can use its
 * package-visible lists, adapters and paging fields. The title bar's right button switches edit
 * mode on the adapters, and reaching the end of the shop list asks for the next page only while
 * shopTotalPages is larger than shopPage.
 */
package cn.com.lordavio.market.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.adapter.CollectionAdapter;
import cn.com.braretro.adapter.ShopCollectionAdapter;
import cn.com.braretro.util.LoadMoreListener;
import cn.com.braretro.util.RefreshListView;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.pullrefreshview.layout.BaseFooterView;

import java.util.ArrayList;
import java.util.HashMap;

public class MineCollectActivity extends BaseActivity implements
		View.OnClickListener, LoadMoreListener {
	// "1"表示店铺收藏，其余表示商品收藏
	private String collectFlag;

	private TextView titleText;

	private TextView productTab;
	private TextView shopTab;
	private ImageView backButton;
	RefreshListView shopList;
	GridView productGrid;
	ShopCollectionAdapter shopAdapter;
	CollectionAdapter productAdapter;
	ArrayList shops;
	ArrayList products;

	// /////////////////////编辑状态/////////////////////
	private boolean editMode = false;
	private View shopContainer;
	private View productContainer;

	private TextView manageButton;
	// 批量取消收藏btn
	private RelativeLayout bottomBar;
	/**
	 * Both page counters start at 1; the totals and counts stay 0 until they are set from outside
	 * this class.
	 */
	int productPage = 1, pageSize, shopPage = 1, productTotalPages,
			shopTotalPages, productCount, pageIndex, shopCount;
	/**
	 * Edit mode touches an adapter only while its flag is false, and both flags start true, so the
	 * adapters are left alone until something sets a flag to false.
	 */
	boolean shopDataLoaded = true, productDataLoaded = true;
	BaseFooterView footerView;

	/**
	 * The first shop page is posted with empty params and no currentIndex.
	 */
	private void loadShops() {
		String url = "https://bank.example/portal/MyStoreShopPre.do";
		HashMap params = new HashMap();
		activity.showDialog();
		activity.requestPost(url, params, new MineCollectShopCallback(this));
	}

	final void loadProducts() {
		activity.showDialog();
		String url = "https://bank.example/portal/MyStoreProductPre.do";
		HashMap params = new HashMap();
		// currentIndex is the page number followed by the character "0", so page 1 sends "10" and
		// page 2 sends "20".
		params.put("currentIndex", productPage + "0");
		activity.requestPost(url, params,
				new MineCollectLoadMoreCallback(this));
	}

	private void loadMoreShops() {
		activity.showDialog();
		String url = "https://bank.example/portal/MyStoreShopPre.do";
		HashMap params = new HashMap();
		// Uses the same index format as products, built from shopPage.
		params.put("currentIndex", shopPage + "0");
		activity.requestPost(url, params, new MineStoreCollectLoadMoreCallback(
				this));
	}

	private void initViews() {
		Intent mIntent = getIntent();
		Bundle mBundle = mIntent.getBundleExtra("Bundle");
		collectFlag = mBundle.getString("Flag");
		titleText = (TextView) findViewById(R.id.market_title_text);
		productTab = (TextView) findViewById(R.id.market_mine_collect_tab_product);
		shopTab = (TextView) findViewById(R.id.market_mine_collect_tab_shop);
		backButton = (ImageView) findViewById(R.id.market_common_title_btn_back);
		shopContainer = findViewById(R.id.shop_container);
		productContainer = findViewById(R.id.product_container);
		manageButton = (TextView) findViewById(R.id.market_common_title_btn_right);
		footerView = (BaseFooterView) findViewById(R.id.footer);
		shopList = (RefreshListView) findViewById(R.id.market_mine_collect_tab_shop_list);
		productGrid = (GridView) findViewById(R.id.market_mine_collect_tab_product_list);
		// These two views are matched by the same ids in onClick: mine_collect_shop_tab opens the shop
		// tab and mine_collect_product_tab the product tab.
		findViewById(R.id.mine_collect_product_tab).setOnClickListener(
				this);
		findViewById(R.id.mine_collect_shop_tab).setOnClickListener(
				this);
		manageButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		bottomBar = (RelativeLayout) findViewById(R.id.market_mine_collect_rl_bottom);
		bottomBar.setVisibility(View.GONE);
		// Any value other than "1", null included, leads to products. Only the chosen side gets
		// its click listeners and its first load, and the manage button is hidden for shops.
		if ("1".equals(collectFlag)) {
			titleText.setText("店铺收藏");
			manageButton.setVisibility(View.GONE);
			bindShopList();
			loadShops();
			showShopTab();
		} else {
			manageButton.setVisibility(View.VISIBLE);
			bindProductClicks();
			titleText.setText("商品收藏");
			getGoodsData();
			showProductTab();
		}
	}

	private void bindProductClicks() {
		productGrid
				.setOnItemClickListener(new GoodsCollectItemClickListener(this));
	}

	private void bindShopList() {
		shopList.setOnRefreshListener(this);
		shopList.setOnItemClickListener(new StoreCollectItemClickListener(this));
	}

	// 批量处理
	private void toggleEditMode() {
		// Each press flips the mode, changes the button text to match, and passes the new mode
		// value to each adapter whose flag allows it.
		editMode = !editMode;
		if (editMode) {
			manageButton.setText("完成");
			Animation animation = AnimationUtils.loadAnimation(this,
					R.anim.manage_button_in);
			findViewById(R.id.market_common_title_btn_right)
					.startAnimation(animation);
			if (shopDataLoaded == false)
				shopAdapter.setAllChecked(editMode);
			if (productDataLoaded == false)
				productAdapter.setAllSelected(editMode);
		} else {
			manageButton.setText("管理");
			if (productDataLoaded == false)
				productAdapter.setAllSelected(editMode);
			if (shopDataLoaded == false)
				shopAdapter.setAllChecked(editMode);
		}
	}

	/**
	 * The tab methods only switch visibility and label colours and start no load, so the side not
	 * chosen in initViews stays without data.
	 */
	private void showShopTab() {
		shopTab.setTextColor(Color.parseColor("#0085d0"));
		productTab.setTextColor(Color.parseColor("#666666"));
		shopList.setVisibility(View.VISIBLE);
		productGrid.setVisibility(View.GONE);
		productGrid.setVisibility(View.GONE);
		shopContainer.setVisibility(View.VISIBLE);
		productContainer.setVisibility(View.GONE);
	}

	private void showProductTab() {
		productGrid.setVisibility(View.VISIBLE);
		productGrid.setVisibility(View.VISIBLE);
		shopList.setVisibility(View.GONE);
		productTab.setTextColor(Color.parseColor("#0085d0"));
		shopTab.setTextColor(Color.parseColor("#666666"));
		shopContainer.setVisibility(View.GONE);
		productContainer.setVisibility(View.VISIBLE);
	}

	// 获取收藏商品数据
	public void getGoodsData() {
		String url = "https://bank.example/portal/MyStoreProductPre.do";
		HashMap params = new HashMap();
		activity.showDialog();
		activity.requestPost(url, params,
				new MineCollectFirstPageCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mine_collect_shop_tab:
			// 店铺收藏
			showShopTab();
			break;
		case R.id.mine_collect_product_tab:
			// 商品收藏
			showProductTab();
			break;

		case R.id.market_common_title_btn_back:
			finish();
			break;
		case R.id.market_common_title_btn_right:
			toggleEditMode();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_collect);
		initViews();

	}

	@Override
	public void onLoadMoring() {

		if (shopTotalPages > shopPage) {
			loadMoreShops();
		} else {
			shopList.onRefreshComplete();
			ToastUtils.showToast(this, "没有记录了", Toast.LENGTH_SHORT);
		}

	}
}
