/*
 * Lists a shop's goods in a grid, starting from the ShopPreInfo and shop id passed in the
 * arguments. A header tab opens a drawer of sort tabs with a dimming mask. toggleDrawer flips
 * expanded and plays either the show animators or the hide animators as one set. The footer's
 * load-more listener and the item click listener receive this fragment. loadPage posts the next
 * page request, and its callback works with the package-visible adapter, list and page fields.
 */
package cn.com.lordavio.market.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.braretro.adapter.GoodsSimpleAdapter;
import cn.com.braretro.entity.ShopPreInfo;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseFragment;

import com.melvitix.pullrefreshview.layout.BaseFooterView;

import java.util.ArrayList;
import java.util.HashMap;

public class StoreAll_ItemFragment extends BaseFragment implements OnClickListener {
	private ShopPreInfo shopPreInfo;
	ArrayList remmList;
	private View rootView;
	LinearLayout overlayView;
	GoodsSimpleAdapter adapter;

	ImageView arrowView;
	private ImageView sortButton;
	private ImageView topButton;
	View dimView;
	private TextView titleView;
	/**
	 * True while the tab drawer is open; only toggleDrawer flips it.
	 */
	private boolean expanded;
	GridView goodsGrid;
	BaseFooterView footer;

	int pageOffset;
	private int recordNumber;
	/**
	 * 总页数
	 */
	int pageCount;
	int pageSize;
	/**
	 * 当前页码数
	 */
	int pageNum;
	private String shopId;
	int interpolator = 200;
	int duration = 200;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shopPreInfo = (ShopPreInfo) getArguments().getSerializable("shopPreInfo");
		shopId = getArguments().getString("ShopId");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_market_search_result_layout, container, false);
		initViews();
		setupGrid();
		bindListeners();
		return rootView;
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		topButton = (ImageView) rootView.findViewById(R.id.iv_market_search_header_top);
		sortButton = (ImageView) rootView.findViewById(R.id.iv_market_search_header_sort);
		arrowView = (ImageView) rootView.findViewById(R.id.iv_market_search_header_tab_arrow);
		overlayView = (LinearLayout) rootView.findViewById(R.id.ll_market_search_tab);
		dimView = rootView.findViewById(R.id.rl_market_search_tab_mask);
		titleView = (TextView) rootView.findViewById(R.id.tv_market_search_header_tab);
		footer = (BaseFooterView) rootView.findViewById(R.id.store_all_footers);
		// Integer.valueOf throws on a non-numeric page size or record count, and a page size of 0
		// makes the division below throw.
		remmList = shopPreInfo.getRemmLists();
		pageSize = Integer.valueOf(shopPreInfo.getPageSize());
		recordNumber = Integer.valueOf(shopPreInfo.getRecordNumber());
		// pageCount ends up as the zero-based index of the last page. 45 records at 10 per page
		// give 4. 40 records give 4, minus 1 for the exact multiple, so 3. 5 records give 0, which
		// is left as it is.
		pageCount = recordNumber / pageSize;
		if (pageCount != 0 && recordNumber % pageSize == 0) {
			pageCount = pageCount - 1;
		}
	}

	/**
	 * 展开或收缩抽屉
	 */
	private void toggleDrawer() {
		// Opening brings the drawer above the grid, shows the mask and drawer, and disables the
		// grid before animating. Closing adds a listener to the hide set, and this method itself
		// does not re-enable the grid.
		expanded = !expanded;

		final com.nineoldandroids.animation.AnimatorSet set = new com.nineoldandroids.animation.AnimatorSet();
		ArrayList animators = null;
		if (expanded) {
			overlayView.bringToFront();
			animators = new StoreAllShowAnimatorList(this);
			dimView.setVisibility(View.VISIBLE);
			overlayView.setVisibility(View.VISIBLE);
			goodsGrid.setEnabled(false);
		} else {
			animators = new StoreAllHideAnimatorList(this);
			set.addListener(new StoreAllHideAnimatorListener(this));
		}

		set.playTogether(animators);
		set.start();
	}

	/**
	 * Copies the chosen tab's text into the header title and then toggles the drawer.
	 */
	private void selectTab(TextView v) {
		titleView.setText(v.getText());
		toggleDrawer();
	}

	/**
	 * Must follow initViews, which sets remmList and footer.
	 */
	private void setupGrid() {
		goodsGrid = (GridView) rootView.findViewById(R.id.gv_search_result_list);
		adapter = new GoodsSimpleAdapter(getActivity(), remmList);
		goodsGrid.setAdapter(adapter);
		footer.setOnLoadListener(new StoreAllLoadMoreListener(this));
		goodsGrid.setOnItemClickListener(new StoreAllItemClickListener(this));
	}

	private void bindListeners() {
		rootView.findViewById(R.id.fl_market_search_tab_mask).setOnClickListener(this);
		rootView.findViewById(R.id.tv_market_search_header_tab).setOnClickListener(this);
		rootView.findViewById(R.id.tv_market_search_header_return).setOnClickListener(this);
		rootView.findViewById(R.id.tv_market_search_header_search).setOnClickListener(this);
		topButton.setOnClickListener(this);
		sortButton.setOnClickListener(this);
		// Every TextView child of the drawer gets this fragment as listener, so the three sort tab
		// ids reach onClick.
		int count = overlayView.getChildCount();
		for (int i = 0; i < count; i++) {
			View v = overlayView.getChildAt(i);
			if (v instanceof TextView) {
				v.setOnClickListener(this);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The mask, return and search views only close an open drawer; the header tab opens or
		// closes it.
		case R.id.fl_market_search_tab_mask:
			if (expanded)
				toggleDrawer();
			break;
		case R.id.tv_market_search_header_tab:
			toggleDrawer();
			break;

		case R.id.tv_market_search_shop:
		case R.id.tv_market_search_sort_sales:
		case R.id.tv_market_search_sort_price:
			selectTab((TextView) v);
			break;
		case R.id.tv_market_search_header_return:
			if (expanded)
				toggleDrawer();
			break;
		case R.id.tv_market_search_header_search:
			if (expanded)
				toggleDrawer();
			break;
		}
	}

	/**
	 * The page number is built as pageNum + 1 followed by a space, so pageNum 2 is sent as "3 ".
	 */
	final void loadPage() {
		activity.showDialog();
		HashMap params = new HashMap();
		params.put("ShopId", shopId);
		params.put("PageNum", pageNum + 1 + " ");
		activity.requestPost("https://mall.example/portal/ShopPre.do", params, new StoreAllListCallback(this));
	}

}
