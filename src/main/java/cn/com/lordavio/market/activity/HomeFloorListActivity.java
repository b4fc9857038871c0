/*
 * Lists the goods of one floor. The floor id and name come from the "Bundle" extra and are posted
 * to the floor display service, and the reply goes to FloorListCallback with this activity.
 * setupAdapter binds goodsList to the grid. The price tab then sorts that list in place, switching
 * between ascending and descending order. The other tabs only recolour their labels, and a result
 * code of 100 from a child screen is passed on before this screen closes.
 */
package cn.com.lordavio.market.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.braretro.adapter.FloorAdapter;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class HomeFloorListActivity extends BaseActivity implements View.OnClickListener {
	private String floorName;
	private String floorId;
	private ImageView sortArrow;
	private ImageView viewModeButton;
	private TextView tabDefault;
	private TextView tabPrice;
	private TextView tabSales;
	private TextView tabNew;
	private GridView floorGrid;
	ArrayList goodsList;
	private boolean sortAscending;
	private FloorAdapter goodsAdapter;


	private void initViews() {
		Intent mIntent = getIntent();
		// The launching intent must carry a "Bundle" extra holding FloorName and FloorId; the
		// title set in onCreate is replaced here by the floor name.
		Bundle mBundle = mIntent.getBundleExtra("Bundle");
		floorName = mBundle.getString("FloorName");
		floorId = mBundle.getString("FloorId");
		showTitle(floorName);
		
		sortArrow = (ImageView) findViewById(R.id.market_floor_goods_iv1);
		viewModeButton = (ImageView) findViewById(R.id.market_floor_goods_iv2);
		floorGrid = (GridView) findViewById(R.id.market_home_floor_gridview);
		tabDefault = (TextView) findViewById(R.id.market_goods_list_tab_default);
		tabSales = (TextView) findViewById(R.id.market_goods_list_tab_hot);
		tabPrice = (TextView) findViewById(R.id.market_goods_list_tab_price);
		tabNew = (TextView) findViewById(R.id.market_goods_list_tab_new);
		tabDefault.setTextColor(Color.parseColor("#0085d0"));
		tabSales.setTextColor(Color.parseColor("#666666"));
		tabNew.setTextColor(Color.parseColor("#666666"));
		tabPrice.setTextColor(Color.parseColor("#666666"));
		loadFloorList();
	}

	private void loadFloorList() {
		String url = "https://bank.example/portal/FloorDisplayList.do";
		HashMap params = new HashMap();
		params.put("FloorId", floorId);
		params.put("FloorName", floorName);
		// The loading dialog is shown before the post, and FloorListCallback receives this
		// activity.
		activity.showDialog();
		activity.requestPost(url, params, new FloorListCallback(this));
	}


	private void bindListeners() {
		findViewById(R.id.market_goods_list_layout_default)
				.setOnClickListener(this);
		findViewById(R.id.market_goods_list_layout_hot)
				.setOnClickListener(this);
		findViewById(R.id.market_goods_list_layout_price)
				.setOnClickListener(this);
		findViewById(R.id.market_goods_list_layout_new)
				.setOnClickListener(this);
		sortArrow.setOnClickListener(this);
		viewModeButton.setOnClickListener(this);
		floorGrid.setOnItemClickListener(new FloorItemClickListener(this));
	}


	/**
	 * Sorting goes through goodsAdapter and goodsList, so the price tab can only sort after this
	 * has run with goodsList set.
	 */
	final void setupAdapter() {
		floorGrid = (GridView) findViewById(R.id.market_home_floor_gridview);
		goodsAdapter = new FloorAdapter(activity, goodsList);
		floorGrid.setAdapter(goodsAdapter);
	}

	private void selectSalesTab() {
		tabSales.setTextColor(Color.parseColor("#0085d0"));
		tabDefault.setTextColor(Color.parseColor("#666666"));
		tabPrice.setTextColor(Color.parseColor("#666666"));
		tabNew.setTextColor(Color.parseColor("#666666"));
	}

	private void selectDefaultTab() {
		tabDefault.setTextColor(Color.parseColor("#0085d0"));
		tabSales.setTextColor(Color.parseColor("#666666"));
		tabPrice.setTextColor(Color.parseColor("#666666"));
		tabNew.setTextColor(Color.parseColor("#666666"));
	}

	private void selectPriceTab() {
		tabPrice.setTextColor(Color.parseColor("#0085d0"));
		tabSales.setTextColor(Color.parseColor("#666666"));
		tabDefault.setTextColor(Color.parseColor("#666666"));
		tabNew.setTextColor(Color.parseColor("#666666"));
		// sortAscending starts false, so the first price tap sorts ascending with an up arrow, the
		// next one descending with a down arrow, and so on.
		sortAscending = !sortAscending;
		if (sortAscending) {
			sortByPriceAsc();
		} else {
			sortByPriceDesc();
		}
	}

	private void sortByPriceAsc() {
		sortArrow.setImageResource(R.drawable.icon_arrow_up_orange);
		// The list is sorted in place, and notifyDataSetChanged then makes the grid redraw.
		Collections.sort(goodsList, new PriceAscComparator(this));
		goodsAdapter.notifyDataSetChanged();
	}

	private void sortByPriceDesc() {
		sortArrow.setImageResource(R.drawable.icon_arrow_down_orange);
		Collections.sort(goodsList, new PriceDescComparator(this));
		goodsAdapter.notifyDataSetChanged();
	}

	private void selectNewTab() {
		tabNew.setTextColor(Color.parseColor("#0085d0"));
		tabSales.setTextColor(Color.parseColor("#666666"));
		tabDefault.setTextColor(Color.parseColor("#666666"));
		tabPrice.setTextColor(Color.parseColor("#666666"));
		// Resetting the flag makes the next price tap after this tab sort ascending again.
		sortAscending = false;
		int color = getResources().getColor(R.color.tab_selected_color);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 100 is acted on: it is set as this screen's own result and the screen
		// closes, so the code keeps travelling back through every caller that handles it the same
		// way.
		switch (resultCode) {
		case 100:
			this.setResult(100);
			finish();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.market_goods_list_layout_default:
			selectDefaultTab();
			break;
		case R.id.market_goods_list_layout_hot:
			selectSalesTab();
			break;
		case R.id.market_goods_list_layout_price:
			selectPriceTab();
			break;
		case R.id.market_goods_list_layout_new:
			selectNewTab();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_floor_list);
		initHeader(this);
		showTitle("精选推荐");
		initViews();
		bindListeners();
	}

}
