/*
 * Shows one product's detail page. The product id from the launching intent is posted to the
 * server, and initFragments builds a detail fragment and a second-page fragment from detailInfo
 * and selectList, then enables the cart and buy buttons. Tapping either button reads the current
 * SKU lists from the detail fragment, checks the product state and opens a SKU dialog tagged "2"
 * for cart or "1" for buy. The dialog's confirm callback routes by that tag to addToCart or
 * orderNow, and both refuse a SKU whose stock is zero. A new intent reloads the page for its own
 * product id.
 */
package cn.com.lordavio.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.GoodsDetailInfo;
import cn.com.braretro.entity.SkuInfo;
import cn.com.braretro.util.ClickDebounce;
import cn.com.braretro.util.ToastUtils;
import cn.com.braretro.view.DragLayout;
import cn.com.lordavio.R;
import cn.com.lordavio.market.fragment.GoodsDetailFragment;
import cn.com.lordavio.market.fragment.GoodsVerticalFragment;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsDetail2Activity extends BaseActivity implements View.OnClickListener,
		ConfirmClickListener {
	/**
	 * Key under which the product id sits inside the intent's "Bundle" extra.
	 */
	private final static String KEY_CMID = "CMID";

	private String cmId;

	private DragLayout dragLayout;

	private GoodsDetailFragment detailFragment;

	private GoodsVerticalFragment verticalFragment;

	LinearLayout leftLayout;

	LinearLayout rightLayout;

	private TextView addCartButton; // 加入购物车按钮

	private TextView buyNowButton; // 立即购买按钮

	/**
	 * isShopSale, addToCart and onClick all dereference this, so it must be non-null before any
	 * button tap is handled.
	 */
	public GoodsDetailInfo detailInfo; // 详情数据

	/**
	 * Replaced from detailFragment on every button tap; addToCart and orderNow index it with the
	 * position the SKU dialog hands back.
	 */
	private ArrayList skuList; // sku列表

	ArrayList selectList;

	/**
	 * Holds the most recently opened dialog so OnClickConfirmBtn can dismiss it.
	 */
	SkuSelectDialog skuDialog;

	private RelativeLayout bottomLayout;

	private Intent intent; // 启动本页的Intent

	/**
	 * 找到相应的view
	 */
	private void initView() {
		intent = this.getIntent();
		// The launching intent must carry a "Bundle" extra; getBundleExtra returns null without it
		// and this line throws, while a missing CMID key only leaves cmId null.
		cmId = (String) intent.getBundleExtra("Bundle").getSerializable(KEY_CMID);

		addCartButton = (TextView) findViewById(R.id.TextView_addCart);
		buyNowButton = (TextView) findViewById(R.id.TextView_buyNow);
		bottomLayout = (RelativeLayout) findViewById(R.id.RelativeLayout_bottomBar);
		leftLayout = (LinearLayout) findViewById(R.id.LinearLayout_leftView);
		rightLayout = (LinearLayout) findViewById(R.id.LinearLayout_rightView);
		dragLayout = (DragLayout) findViewById(R.id.dl);
		bottomLayout.setOnClickListener(new Goods2CartClickListener(this));
		loadDetail();
	}

	/**
	 * 立即购买
	 */
	private void orderNow(int skuPosition, String count) {
		// Stock arrives as a string: exactly zero shows the out-of-stock toast and stops, while a
		// non-numeric value makes parseInt throw.
		if (Integer.parseInt(((SkuInfo) skuList.get(skuPosition)).getStock()) == 0) {
			ToastUtils.showToast(activity, "库存不足", Toast.LENGTH_SHORT);
			return;
		}

		String sku = ((SkuInfo) skuList.get(skuPosition)).getSkuId();
		StringBuilder builder = new StringBuilder();
		// Builds "skuId_count," and the next step drops the trailing comma, so skuId A1 with count
		// 2 becomes "A1_2," and is sent as "A1_2".
		builder.append(sku + "_").append(count).append(",");
		sku = builder.toString();
		HashMap params = new HashMap<>();
		params.put("SkuIdCmNum", sku.substring(0, sku.length() - 1));// 去掉逗号
		activity.requestPost("https://shop.example/portal/OrderInsertPre.do", params,
				new Goods2OrderFormCallback(this));
	}

	/**
	 * 检查商品是否在售
	 */
	public boolean isShopSale() {
		boolean flag = false;
		String state = detailInfo.getPRODUCTSTATE();
		// States "3", "5" and "6" count as off sale and show a toast; any other value, null
		// included, returns true.
		if ("5".equals(state) || "6".equals(state) || "3".equals(state)) {
			ToastUtils.showToast(activity, "该商品已下架", Toast.LENGTH_SHORT);
		} else {
			flag = true;
		}
		return flag;
	}

	final void initFragments() {
		detailFragment = new GoodsDetailFragment();
		verticalFragment = new GoodsVerticalFragment();
		Bundle bundle = new Bundle();
		// Both fragments receive the same Bundle instance as their arguments.
		bundle.putSerializable("DetailInfo", detailInfo);// 往fragment传递数据
		bundle.putSerializable("SelectList", selectList);// 往fragment传递数据
		detailFragment.setArguments(bundle);
		verticalFragment.setArguments(bundle);
		// replace swaps out whatever each container holds, so calling this again installs fresh
		// fragments instead of stacking them.
		getSupportFragmentManager().beginTransaction().replace(R.id.firstPage, detailFragment)
				.replace(R.id.secondPage, verticalFragment).commit();

		// The buttons get their listener only here, so onClick, which reads detailFragment, cannot
		// run before the fragments exist.
		addCartButton.setOnClickListener(this);
		buyNowButton.setOnClickListener(this);

		// 拖动翻页监听
		dragLayout.setNextPageListener(new Goods2EmptyCallback(this));
	}

	/**
	 * 添加到购物车
	 */
	private void addToCart(int skuPosition, String count) {
		if (Integer.parseInt(((SkuInfo) skuList.get(skuPosition)).getStock()) == 0) {
			ToastUtils.showToast(activity, "库存不足", Toast.LENGTH_SHORT);
			return;
		}
		// The wait dialog is shown only after the stock check passes, so a refused SKU never opens
		// it.
		activity.showDialog();
		HashMap params = new HashMap<>();
		params.put("skuid", ((SkuInfo) skuList.get(skuPosition)).getSkuId());
		params.put("count", count);
		// Price comes from the chosen SKU, while shop id and shop name come from the product
		// detail.
		params.put("price", ((SkuInfo) skuList.get(skuPosition)).getPrice());
		params.put("shopid", detailInfo.getSHOPID());
		params.put("shopname", detailInfo.getSHOPNAME());
		activity.requestPost("https://shop.example/portal/AddShopCar.do", params,
				new Goods2AddToCartCallback(this));
	}

	/**
	 * 获取商品详情数据
	 */
	private void loadDetail() {
		activity.showDialog();

		HashMap params = new HashMap<>();
		// A null cmId, from a bundle without CMID, is still put into the request.
		params.put("CmId", cmId);
		activity.requestPost("https://shop.example/portal/ShopPrdInfo.do", params,
				new Goods2ProductCallback(this));
	}

	/**
	 * 更新页面
	 */
	private void reloadFromIntent() {
		intent = this.getIntent();
		cmId = (String) intent.getBundleExtra("Bundle").getSerializable(KEY_CMID);
		loadDetail();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent must come first because reloadFromIntent reads getIntent(); without it the old
		// product id would be requested again.
		setIntent(intent);
		reloadFromIntent();
	}

	// 回调
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 100 is passed on to this activity's own caller and the page closes, so
		// screens that all forward 100 this way close together.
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.a_goods_detail2);
		// initView binds views and starts the detail request, so the layout has to be set before
		// it.
		initView();
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		// Both lists are read from the fragment on each tap, so the dialog and the later confirm
		// step use whatever the fragment holds at that moment.
		selectList = detailFragment.getSelectList();
		skuList = detailFragment.getSkuInfoList();

		switch (v.getId()) {
		case R.id.TextView_addCart:
			// A tap rejected by the debounce does nothing; otherwise the off-sale check decides
			// whether the dialog opens.
			if (!ClickDebounce.isFastClick()) {
				if (isShopSale()) {
					// Tag "2" marks a cart dialog; OnClickConfirmBtn routes on the same string.
					skuDialog = new SkuSelectDialog(activity, selectList, skuList,
							detailInfo.getIMGURL(), "2");
					skuDialog.setConfirmListener(this);
					skuDialog.show();
				}
			}
			break;
		case R.id.TextView_buyNow:
			if (!ClickDebounce.isFastClick()) {
				if (isShopSale()) {
					skuDialog = new SkuSelectDialog(activity, selectList, skuList,
							detailInfo.getIMGURL(), "1");
					skuDialog.setConfirmListener(this);
					skuDialog.show();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void OnClickConfirmBtn(int skuPosition, String count, String type) {
		// Any type other than "1" or "2" leaves the dialog open and does nothing.
		if ("2".equals(type)) {
			skuDialog.dismiss();
			addToCart(skuPosition, count);
		} else if ("1".equals(type)) {
			skuDialog.dismiss();
			orderNow(skuPosition, count);
		}
	}
}
