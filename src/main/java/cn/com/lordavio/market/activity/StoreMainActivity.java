/*
 * Hosts one shop. The "ShopId" from the "Bundle" extra drives a shop info request whose reply goes
 * to StoreInfoCallback with this activity, and setupFragments then builds a two-page pager from
 * shopInfo. Tabs and pages are kept in step by listeners given this activity, using indexOfTab and
 * selectTab; both need the arrays filled in setupFragments. Searches come from the search field,
 * the search button or a category picked in the filter popup. Each one posts to the shop product
 * query for page 1, and the reply goes to StoreSearchCallback with the keyword and type.
 */
package cn.com.lordavio.market.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.com.braretro.entity.HotPrdInfo;
import cn.com.braretro.entity.ShopPreInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.lordavio.market.fragment.OnPopupItemSelectedListener;
import cn.com.lordavio.market.fragment.StoreDetail_Fragment;
import cn.com.lordavio.market.fragment.StoreHome_PagerFragment;
import cn.com.lordavio.market.fragment.TypePopupWindow;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class StoreMainActivity extends BaseActivity implements View.OnClickListener,
		OnPopupItemSelectedListener
{
	private ImageView filterButton;
	ArrayList fragments;
	StoreHome_PagerFragment homeFragment;
	StoreDetail_Fragment detailFragment;
	private ViewPager pager;
	private RadioGroup tabGroup;
	private RadioButton tabFirst;
	private RadioButton tabSecond;
	private RadioButton tabThird;
	private RadioButton tabFourth;
	// 底部划线部分
	View indicator;
	// 各个tab的width
	int tabWidth;
	String shopId;
	
	int pageCount;
	int pageNum;
	EditText searchInput;

	final String selectedColor = "#0085d0";
	final String unselectedColor = "#666666";
	ShopPreInfo shopInfo;
	int[] tabButtonIds;
	RadioButton[] tabButtons;
	ArrayList resultList;

	private void initViews()
	{
		Intent mIntent = getIntent();
		Bundle mBundle = mIntent.getBundleExtra("Bundle");
		shopId = mBundle.getString("ShopId");
		pager = (ViewPager) findViewById(R.id.market_store_content);
		tabGroup = (RadioGroup) findViewById(R.id.market_store_tabs);
		tabFirst = (RadioButton) findViewById(R.id.market_store_tab_first);
		tabSecond = (RadioButton) findViewById(R.id.market_store_tab_second);
		tabThird = (RadioButton) findViewById(R.id.market_store_tab_third);
		tabFourth = (RadioButton) findViewById(R.id.market_store_tab_fourth);
		filterButton = (ImageView) findViewById(R.id.market_store_detail_iv_filter);
		indicator = findViewById(R.id.market_store_indicator);
		searchInput = (EditText) findViewById(R.id.market_store_search_input);
		loadShopInfo();
		filterButton.setOnClickListener(this);
		searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		searchInput.setOnEditorActionListener(new StoreSearchEditorActionListener(
				this));
		findViewById(R.id.market_common_btn_cancel).setOnClickListener(
				new StoreBackClickListener(this));
		findViewById(R.id.market_common_btn_search).setOnClickListener(
				new StoreSearchClickListener(this));

	}

	/**
	 * Always asks for PageNum "1". Keyword and type are sent as given, so an empty keyword with a
	 * type name lists that category.
	 */
	final void searchProducts(String keyword, String type) {
		activity.showDialog();
		String url = "https://bank.example/portal/ShopPrdQryList.do";
		HashMap params = new HashMap();
		params.put("ShopId", shopId);
		params.put("KeyWord", keyword);// 搜索关键字
		params.put("Type", type);
		params.put("PageNum", "1");
		activity.requestPost(url, params,
				new StoreSearchCallback(this, keyword, type));
	}

	private void loadShopInfo() {
		activity.showDialog();
		HashMap params = new HashMap();
		params.put("ShopId", shopId);
		activity.requestPost("https://bank.example/portal/ShopPre.do", params,
				new StoreInfoCallback(this));
	}

	/**
	 * Returns the position of a tab button id in tabButtonIds, or -1 if it is not there. Only the
	 * first and fourth buttons are held, so they give 0 and 1, and the second and third give -1.
	 */
	int indexOfTab(int id) {
		for (int i = 0; i < tabButtonIds.length; i++) {
			if (id == tabButtonIds[i])
				return i;
		}
		return -1;
	}

	/**
	 * Moves the pager to index and colours the button at that position as selected and every other
	 * one as unselected; index 1 selects the fourth button.
	 */
	final void selectTab(int index) {
		pager.setCurrentItem(index);
		for (int i = 0; i < tabButtons.length; i++) {
			tabButtons[i].setTextColor(Color.parseColor((i == index) ? selectedColor:unselectedColor));
		}
	}

	final void setupFragments() {
		fragments = new ArrayList();
		homeFragment = new StoreHome_PagerFragment();
		detailFragment = StoreDetail_Fragment.getInstance();
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("shopPreInfo", shopInfo);
		mBundle.putString("ShopId", shopId);
		homeFragment.setArguments(mBundle);
		// Both fragments receive the same Bundle instance, holding shopInfo under "shopPreInfo"
		// and the shop id under "ShopId".
		detailFragment.setArguments(mBundle);
		fragments.add(homeFragment);
		fragments.add(detailFragment);
		FragmentManager fm = getSupportFragmentManager();
		pager.setAdapter(new FragPageAdapter(fm));
		// The indicator is one page wide: a 1080 pixel wide display split over two fragments gives
		// 540.
		tabWidth = getWindowManager().getDefaultDisplay().getWidth()
				/ fragments.size();
		indicator.getLayoutParams().width = tabWidth;
		indicator.requestLayout();
		// These arrays must match fragments in length and order, because a tab's index here is
		// used as the page index.
		tabButtonIds = new int[] { R.id.market_store_tab_first,
				R.id.market_store_tab_fourth };
		tabButtons = new RadioButton[] { tabFirst,
				tabFourth };
		// Listeners are attached last, once the arrays they read exist.
		bindListeners();
	}

	private void bindListeners() {
		tabGroup.setOnCheckedChangeListener(new StoreTabCheckedListener(this));
		pager.setOnPageChangeListener(new StorePageChangeListener(this));
	}

	/**
	 * Reads fragments on every call, so the page count and pages follow that list.
	 */
	public class FragPageAdapter extends FragmentStatePagerAdapter {
		public FragPageAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}


		@Override
		public Fragment getItem(int position) {
			return (Fragment) fragments.get(position);
		}
	}

	@Override
	public void OnItemClickListener(int position) {
		// position indexes shopInfo's hot list, the same list given to TypePopupWindow; the type
		// name of that item becomes the search type, with an empty keyword.
		String typeName = ((HotPrdInfo)shopInfo.getHotLists().get(position)).getType_name();
		
		searchProducts("", typeName);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 100 is set as this screen's result and the screen closes, and
		// ActivityTransitionUtils is applied after finish.
		switch (resultCode) {
		case 100:
			this.setResult(100);
			finish();
			ActivityTransitionUtils.applyTransition(activity, 0, 1);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.market_store_detail_iv_filter: {
			// The popup opens only once shopInfo has been loaded.
			if (shopInfo == null)
				break;
			TypePopupWindow popupWindow = new TypePopupWindow(activity, shopInfo.getHotLists());
			popupWindow.showAsDropDown(v);
			// The listener is attached after the popup is shown; the chosen position comes back to
			// OnItemClickListener.
			popupWindow.setListener(this);
			break;
		}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_main);
		initViews();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

}
