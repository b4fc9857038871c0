/*
 * Runs the shopping cart screen, keeping stores in shopList and each store's items in goodsMap
 * under its shop id. loadCart posts a cart query on every resume, and ShoppingCartQueryCallback
 * gets this activity for the response. The adapter's check callbacks and the two select-all boxes
 * write checked flags on stores and items. refreshTotal then rebuilds the count and price from
 * those flags and updates the settle button. toggleEditMode swaps between a normal bottom bar for
 * settling and an edit bar for deleting. Settling sends checked items as sku and quantity pairs,
 * and deleting sends one request per checked sku.
 */
package cn.com.lordavio.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.adapter.CheckChangeListener;
import cn.com.braretro.adapter.GoodsOperationListener;
import cn.com.braretro.adapter.GroupClickListener3;
import cn.com.braretro.adapter.OnChildClickListener;
import cn.com.braretro.adapter.ShopCartAdapter;
import cn.com.braretro.entity.CarBeanInfo;
import cn.com.braretro.entity.ShopCartInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.market.activity.GoodsDetailActivity;
import cn.com.lordavio.market.activity.StoreMainActivity;
import cn.com.lordavio.ui.base.BaseActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商行购物车
 */
public class MallShoppingCartActivity extends BaseActivity implements
		View.OnClickListener, CheckChangeListener, GoodsOperationListener,
		OnChildClickListener, GroupClickListener3 {
	/**
	 * Groups of the expandable list, one per store; its order fixes the group positions used by
	 * checkChild, checkGroup, OnChildClick and onGroupClick.
	 */
	ArrayList<ShopCartInfo> shopList;
	private ImageView backButton6;
	CheckBox checkAllNormal;// 第一个全选
	CheckBox checkAllEdit;// 第二个全选
	private TextView countText;
	private TextView totalPriceText;// 总价格
	private Button settleButton;
	private Button deleteButton;
	private TextView editButton;
	private LinearLayout normalLayout;
	private LinearLayout editLayout;
	RelativeLayout emptyLayout;
	private LinearLayout selectStoreLayout;
	private LinearLayout deleteLayout;
	
	/**
	 * Sum of price times quantity over checked items, rebuilt from zero by each refreshTotal.
	 */
	private double totalPrice = 0;
	ShopCartAdapter adapter;
	ExpandableListView expandableList;
	/**
	 * Counts quantities, not rows: two checked items with quantities 2 and 3 give 5. The delete
	 * button reads it to tell whether anything is selected.
	 */
	private int totalCount = 0;// 里面商品总数量
	private boolean editMode = false;// 编辑模式
	/**
	 * Reused buffer of comma-terminated skuids filled by deleteSelected; it is created in
	 * initViews, which must run first.
	 */
	private StringBuilder deleteIds;

	/**
	 * Maps a store's shop id to the List of CarBeanInfo items shown under it. Every loop here
	 * looks items up by getShopid, so each store in shopList needs an entry.
	 */
	Map goodsMap;
	ShopCartInfo selectedShop;
	
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	private void loadCart() {
		// Called from onResume, so the cart is fetched again each time the screen comes back to
		// the front.
		activity.showDialog();
		HashMap params = new HashMap();
		String url = "https://mall.example/portal/ShoppingcarCookieAction.do";
		activity.requestPost(url, params, new ShoppingCartQueryCallback(this));
	}

//----------------------------------------------------获取控件----------------------------------------------------------
	final void initViews() {

		expandableList = (ExpandableListView) findViewById(R.id.expandable_list);

		checkAllNormal = (CheckBox) findViewById(R.id.check_all_normal_mode);
		checkAllEdit = (CheckBox) findViewById(R.id.check_all_edit_mode);
		countText = (TextView) findViewById(R.id.count_text);
		editButton = (TextView) findViewById(R.id.edit_button);
		totalPriceText = (TextView) findViewById(R.id.total_price_text);
		settleButton = (Button) findViewById(R.id.settle_button);
		deleteButton = (Button) findViewById(R.id.delete_button);
		backButton6 = (ImageView) findViewById(R.id.backButton6);
		emptyLayout = (RelativeLayout) findViewById(R.id.emepty_view);
		editLayout = (LinearLayout) findViewById(R.id.layout_bottom_edit_mode);
		selectStoreLayout = (LinearLayout) findViewById(R.id.delete_all_edit1);
		normalLayout = (LinearLayout) findViewById(R.id.layout_bottom_normal_mode);
		deleteLayout = (LinearLayout) findViewById(R.id.delete_all_edit);

		checkAllNormal.setOnClickListener(this);
		settleButton.setOnClickListener(this);
		checkAllEdit.setOnClickListener(this);
		editButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		backButton6.setOnClickListener(this);
		
		// On first creation totalCount is still 0, so the settle button starts grey and
		// unclickable until refreshTotal finds a checked item.
		if (totalCount == 0) {
			settleButton.setBackgroundResource(R.drawable.shape_gray);
			settleButton.setClickable(false);
		}
		deleteIds = new StringBuilder();

		selectStoreLayout.setOnClickListener(new ShoppingCartSelectAllListener(this));
		deleteLayout.setOnClickListener(new ShoppingCartEditAllListener(this));

	}

	/**
	 * 构建适配器并展开所有分组
	 */
	final void setupAdapter() {
		// This activity fills all four listener roles, so check, quantity, collect, delete and
		// group callbacks from the adapter land in the methods below.
		adapter = new ShopCartAdapter	(shopList, goodsMap, this);
		adapter.setCheckListener(this);
		adapter.setActionListener(this);
		adapter.setPriceListener(this);
		adapter.setGroupListener(this);
		expandableList.setAdapter(adapter);
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			expandableList.expandGroup(i);// 默认展开所有子列表
		}

	}

	/**
	 * This switches to the empty state, or shows the bottom bar for the current mode again.
	 */
	final void updateEmptyView() {
		// Null and empty lists both count as empty, and then both bottom bars are hidden whatever
		// editMode is.
		if (shopList == null || shopList.size() == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			expandableList.setVisibility(View.GONE);
			normalLayout.setVisibility(View.GONE);
			editLayout.setVisibility(View.GONE);
		} else {
			normalLayout.setVisibility(editMode ? View.GONE : View.VISIBLE);
			editLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
		}

	}

	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.backButton6:
			finish();
			ActivityTransitionUtils.applyTransition(activity, 0, 1);
			break;

		case R.id.settle_button:
		//	来自购物车
			submitOrder();
			break;
		// 编辑
		case R.id.edit_button:
			toggleEditMode();
			break;
		case R.id.check_all_normal_mode:
			// A CheckBox has already toggled itself when its click listener runs, so
			// checkAllStoresNormal copies the box's new state to every store and item.
			selectAllNormal = !selectAllNormal;
			checkAllStoresNormal();
			break;

		case R.id.check_all_edit_mode:
			checkAllStoresEdit();
			break;
			//		删除按钮
		case R.id.delete_button:
//			判空
			if (totalCount == 0) {
				ToastUtils.showToast(context, "请选择要删除的商品", Toast.LENGTH_SHORT);
			} else {
				// No delete request is sent here; the dialog gets ShoppingCartLoginRefreshCallback
				// holding this activity.
				DialogUtils.showConfirmDialog
						(this, "你确定删除该商品",
								new ShoppingCartLoginRefreshCallback(this));
			}
			break;
		default:
			break;
		}
	}

	
	boolean selectAllNormal = false;// 选择所有
	boolean selectAllEdit = false;

	private void toggleEditMode() {
		// 让结算按钮不可点
		settleButton.setClickable(false);
		settleButton.setBackgroundResource(R.drawable.shape_gray);

		this.editMode = !this.editMode;
		// 点击编辑后进入编辑模式,即布局要切换
		if (this.editMode) {
			normalLayout.setVisibility(View.GONE);
			editLayout.setVisibility(View.VISIBLE);
			editButton.setText("完成");
			if (shopList != null && shopList.size() > 0) {
				// If only the normal box was checked, it is cleared and checkAllStoresEdit copies
				// the unchecked edit box to every store and item, so edit mode starts with nothing
				// selected.
				if (checkAllEdit.isChecked()) {
					selectAllEdit = !selectAllEdit;
					checkAllEdit.setChecked(false);
					checkAllStoresNormal();
				} else if (checkAllNormal.isChecked()) {
					selectAllEdit = !selectAllEdit;
					checkAllNormal.setChecked(false);
					checkAllStoresEdit();
				}
			}
		}
		// 不是编辑模式
		else {
			normalLayout.setVisibility(View.VISIBLE);
			editLayout.setVisibility(View.GONE);
			editButton.setText("编辑");
			// The normal box is cleared first. If the edit box is still checked, it is cleared
			// too, and checkAllStoresNormal copies the unchecked normal state to every store and
			// item.
			checkAllNormal.setChecked(false);
			if (shopList != null && shopList.size() > 0) {
				if (checkAllNormal.isChecked()) {
					selectAllEdit = !selectAllEdit;
					checkAllNormal.setChecked(false);
					checkAllStoresEdit();
				} else if (checkAllEdit.isChecked()) {
					checkAllEdit.setChecked(false);
					selectAllEdit = !selectAllEdit;
					checkAllStoresNormal();
				}
				// Runs with editMode now false, so the price text and the settle button's
				// clickability come back from the current checks.
				refreshTotal();
			}
		}
		// 每次点击都要更新
		updateEmptyView();
	}

	private void submitOrder() {
		activity.showDialog();
		// Appends skuid_number, for each checked item in list order. For example, A1 with quantity
		// 2 and B3 with quantity 1 give "A1_2,B3_1,", and cutting the last comma sends
		// "A1_2,B3_1".
		StringBuilder skuNumbers = new StringBuilder();
		for (int i = 0; i < this.shopList.size(); i++) {
			ShopCartInfo	storeBean = this.shopList
					.get(i);
			List mList = (List) goodsMap.get(storeBean
					.getShopid());
			for (int j = 0; j < mList.size(); j++) {
				CarBeanInfo carBean  = (CarBeanInfo) mList.get(j);
				if (carBean.isIs_checked()) {
					String goodId = carBean.getSkuid();
					String num = carBean.getNumber();
					skuNumbers.append(goodId + "_").append(num).append(",");
				}
			}
		}

		String skuNumberText = skuNumbers.toString();
		// Relies on at least one checked item. The button is clickable only when refreshTotal
		// counted one, so skuNumbers is not empty here.
		String idCount = skuNumberText.substring(0, skuNumberText.length() - 1);
		HashMap params  = new HashMap();
		params.put("SkuIdCmNum", idCount);
		String url = "https://mall.example/portal/OrderInsertPre.do";
		activity.requestPost(url, params, new ShoppingCartBuyCallback(this));
	}



	/**
	 * 检查是否全部商家的商品都被选中了,只有商家之下所有的商品都被选中了,商家的复选框才能被勾上
	 * 
	 * @return
	 */
	private boolean isAllStoresChecked() {
		// Starts true, so an empty shopList counts as all checked; the first unchecked store ends
		// the loop.
		boolean result = true;
		for (ShopCartInfo store : shopList) {
			if (!store.isStore_checked()) {
				result = false;
				break;
			}
		}
		return result;
	}

	/**
	 * 实现全选和反选
	 */
	final void checkAllStoresNormal() {
		for (int i = 0; i < shopList.size(); i++) {
			// After this loop every store and every item under it holds the same flag as
			// checkAllNormal.
			shopList.get(i).setStore_checked(checkAllNormal.isChecked());
			ShopCartInfo store = shopList.get(i);
			List child	 = (List) goodsMap.get(store
					.getShopid());
			for (int j = 0; j < child.size(); j++) {
				CarBeanInfo carBean	= (CarBeanInfo) child.get(j);
				// 同一个店下的所有商品checkBox都保持一样的状态
				carBean.setIs_checked(checkAllNormal.isChecked());
			}
		}
		// The adapter redraws the checkboxes from the changed flags before refreshTotal rebuilds
		// the bottom bar.
		adapter.notifyDataSetChanged();
		// 刷新底部的布局
		refreshTotal();
	}

	/**
	 * 实现全选和反选
	 */
	final void checkAllStoresEdit() {
		for (int i = 0; i < shopList.size(); i++) {
			// Same as checkAllStoresNormal, but driven by checkAllEdit.
			shopList.get(i).setStore_checked(checkAllEdit.isChecked());
			ShopCartInfo store = shopList.get(i);
			List child = (List) goodsMap.get(store
					.getShopid());
			for (int j = 0; j < child.size(); j++) {
				CarBeanInfo goods = (CarBeanInfo) child.get(j);
				goods.setIs_checked(checkAllEdit.isChecked());
			}
		}
		adapter.notifyDataSetChanged();
		refreshTotal();
	}

	/**
	 * 刷新底部布局的数量和金额
	 */
	final void refreshTotal() {

		totalCount = 0;
		totalPrice = 0;

		for (int i = 0; i < shopList.size(); i++) {
			ShopCartInfo store = shopList.get(i);
			List	child =
					(List) goodsMap.get(store
							.getShopid());
			for (int j = 0; j < child.size(); j++) {
				CarBeanInfo carBean  = (CarBeanInfo) child.get(j);
				if (carBean.isIs_checked()) {
					// Quantities and prices are parsed from strings on each pass. A price of
					// "12.5" with number "2" adds 2 to totalCount and 25.0 to totalPrice.
					// doCalculate, doDecrease and doIncrease replace an empty number before
					// calling here, so Integer.parseInt gets digits.
					totalCount += Integer
							.parseInt(carBean.getNumber());
					totalPrice += Double.parseDouble(carBean.getPrice())
							* Integer.parseInt(carBean.getNumber());
				}
			}
		}

		// 构建数据,及Money
		if (!this.editMode) {
			totalPriceText.setText("￥"
					+ FormatUtils.formatDecimal(String.valueOf(totalPrice), 2));
			if (totalCount == 0) {
				settleButton.setClickable(false);
				settleButton.setBackgroundResource(R.drawable.shape_gray);
				settleButton.setText("结算");
			} else {
				countText.setText("数量:" + totalCount);
				settleButton.setText("结算(" + totalCount + ")");
				settleButton.setClickable(true);
				settleButton.setBackgroundResource(R.drawable.shape_red);
			}

		} else {
			// In edit mode only the settle label changes; clickability and the price text stay as
			// toggleEditMode left them.
			if (totalCount == 0) {
				settleButton.setText("结算");
			} else {
				settleButton.setText("结算(" + totalCount + ")");
			}
		}

	}

	/**
	 * 单击跳转至商品详情啊
	 */
	public void OnChildClick(int groupPosition, int childPosition) {
		ShopCartInfo storeBean	  = shopList.get(groupPosition);
		List mList = (List) goodsMap.get(storeBean
				.getShopid());
		CarBeanInfo carBean  = (CarBeanInfo) mList.get(childPosition);
		String cmseq = carBean.getCmseq();
		Bundle bundle = new Bundle();
		// The item's cmseq, found through goodsMap by group and child position, goes to the detail
		// screen under "CMID".
		bundle.putSerializable("CMID", cmseq);
		startForwardIntent(GoodsDetailActivity.class, bundle);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		// Result 100, which OrderCancelSuccessActivity sets on back, is passed on with
		// setResult(100), and this screen closes as well.
		case 100:
			setResult(100);
			finish();
			ActivityTransitionUtils.applyTransition(activity, 0, 1);
			break;

		default:
			break;
		}
	}

	/**
	 * 选中商品时会进入此方法
	 * 
	 * @param groupPosition
	 * @param childPosition
	 * @param isChecked
	 */
	@Override
	public void checkChild(int groupPosition, int childPosition,
			boolean isChecked) {
		ShopCartInfo store  = shopList.get(groupPosition);

		// The store becomes checked only when every item's flag equals isChecked, and the loop
		// reads the clicked item as already holding isChecked. Unchecking one of three items
		// leaves the store unchecked, while checking the last unchecked one checks the store.
		boolean checkedAll = true;

		List mList = (List) goodsMap.get(store
				.getShopid());
		for (int i = 0; i < mList.size(); i++) {
			CarBeanInfo carBean  = (CarBeanInfo) mList.get(i);
			if (carBean.isIs_checked() != isChecked) {
				checkedAll = false;
				break;
			}
		}
		// 判断条件为子列表是否被全部选中
		if (checkedAll) {
			store.setStore_checked(isChecked);
		} else {
			store.setStore_checked(false);
		}

		// 检查是否全部都已经被选中了，如果有一个父节点没有被选中，则全选按钮为未选中状态
		if (this.isAllStoresChecked()) {
			checkAllNormal.setChecked(true);
			checkAllEdit.setChecked(true);
		} else {
			checkAllNormal.setChecked(false);
			checkAllEdit.setChecked(false);
		}
		adapter.notifyDataSetChanged();
		// 刷新金额
		refreshTotal();
	}

	/**
	 * 点选父分类的CheckBox时调用
	 */
	@Override
	public void checkGroup(int groupPosition, boolean isChecked) {
		ShopCartInfo store = shopList.get(groupPosition);
		List mList = (List) goodsMap.get(store
				.getShopid());
		// Every item of the store takes isChecked. The store's own flag is not set here, so
		// isAllStoresChecked reads whatever flag the store already holds.
		for (int i = 0; i < mList.size(); i++) {
			CarBeanInfo carBean = (CarBeanInfo) mList.get(i);
			carBean.setIs_checked(isChecked);
		}
		if (this.isAllStoresChecked()) {
			checkAllNormal.setChecked(true);
			checkAllEdit.setChecked(true);
		} else {
			checkAllNormal.setChecked(false);
			checkAllEdit.setChecked(false);
		}
		adapter.notifyDataSetChanged();
		// 刷新金额
		refreshTotal();
	}

	/**
	 * * 键盘修改数字
	 */
	@Override
	public void doCalculate(int groupPosition, int childPosition,
			EditText numeditText) {
		CarBeanInfo carBean = (CarBeanInfo) adapter.getChild(
				groupPosition, childPosition);
		// An empty quantity is stored as "0" so refreshTotal can parse it, and the item then adds
		// nothing to the totals.
		if ("".equals(carBean.getNumber())) {
			carBean.setNumber("0");
		}
		refreshTotal();
	}

	/**
	 * 收藏
	 */
	@Override
	public void doCollectGoods(int groupPosition, int childPosition, View view,
			boolean isChecked) {
		CarBeanInfo carBean	 = (CarBeanInfo) adapter.getChild(
				groupPosition, childPosition);
		addToFavorites(carBean);
	}

	/**
	 * 商品数量减一
	 */
	@Override
	public void doDecrease(int groupPosition, int childPosition, View view,
			boolean isChecked) {
		CarBeanInfo goods	    = (CarBeanInfo) adapter.getChild(
				groupPosition, childPosition);
		// An empty quantity counts as 1. The count only drops while above 1, so 3 becomes 2 and 1
		// stays 1 with nothing redrawn.
		if ("".equals(goods.getNumber())) {
			goods.setNumber("1");
		}
		int count = Integer.parseInt(goods.getNumber());
		if (count > 1) {
			count--;
			goods.setNumber(String.valueOf(count));
			((EditText) view).setText(count + "");
			adapter.notifyDataSetChanged();
			refreshTotal();
		}
	}

	/**
	 * 商品数量加一,不超过库存
	 */
	@Override
	public void doIncrease(int groupPosition, int childPosition, View view,
			boolean isChecked) {
		CarBeanInfo goods = (CarBeanInfo) adapter.getChild(
				groupPosition, childPosition);
		if ("".equals(goods.getNumber())) {
			goods.setNumber("1");
		}
		int count = Integer.parseInt(goods.getNumber());
		// The count rises by one below getVirtualstock. At or above the stock it is set to the
		// stock and a toast names the limit: with stock 5, a count of 5 stays 5 and a count of 7
		// becomes 5.
		if (count < Integer.parseInt(goods.getVirtualstock())) {
			count++;
		} else {
			count = Integer.valueOf(goods.getVirtualstock());
			ToastUtils.showToast(context, goods.getCmname() + "该规格库存只有"
					+ goods.getVirtualstock() + "件咯", Toast.LENGTH_SHORT);
		}
		goods.setNumber(String.valueOf(count));
		((EditText) view).setText(count + "");
		adapter.notifyDataSetChanged();
		refreshTotal();
	}

	/**
	 * 商品删除
	 */
	@Override
	public void doDeleteGoods(int groupPosition, int childPosition, View view,
			boolean isChecked) {

		final CarBeanInfo carBean	  = (CarBeanInfo) adapter.getChild(
				groupPosition, childPosition);
		// The item and its positions go to ShoppingCartLoginDeleteAction with this activity; no
		// request is sent from this method.
		DialogUtils.showConfirmDialog(this, "你确定删除该商品",
				new ShoppingCartLoginDeleteAction(this, carBean,
						groupPosition, childPosition));

	}

	/**
	 * 请求删除购物车中的商品
	 * 
	 * @param goodsId
	 */
	public void doDeleteGoods(String goodsId) {
		// Each call shows the dialog and sends a request for one skuid, so deleteSelected sends
		// one request per collected id.
		activity.showDialog();
		HashMap params = new HashMap();
		params.put("skuid", goodsId);
		String url = "https://mall.example/portal/DeleteShoppingCar.do";
		activity.requestPost(url, params, new ShoppingCartCheckCallback(this));
	}

	/**
	 * 请求删除单个商品
	 * 
	 * @param carBean
	 * @param groupPosition
	 * @param childPosition
	 */
	final void deleteGoods(CarBeanInfo carBean, int groupPosition,
			int childPosition) {
		activity.showDialog();
		HashMap params = new HashMap();
		params.put("skuid", carBean.getSkuid());
		String url = "https://mall.example/portal/DeleteShoppingCar.do";
		// Unlike doDeleteGoods(String), this callback also gets the group position and the item.
		activity.requestPost(url, params, new CartItemDeleteCallback(this,
				groupPosition, carBean));
	}

	/**
	 * 删除商品（选中得）
	 *
	 */
	protected void deleteSelected() {
		deleteIds.setLength(0);
		List<ShopCartInfo> shoppingcarbean = new ArrayList<ShopCartInfo>();
		for (int i = 0; i < this.shopList.size(); i++) {
			ShopCartInfo store = this.shopList.get(i);
			// A store leaves shopList only when its own flag is checked, but its checked items are
			// removed from its goodsMap list either way.
			if (store.isStore_checked()) {
				shoppingcarbean.add(store);
			}
			List goods	 = new ArrayList();
			List child	 = (List) goodsMap.get(store
					.getShopid());
			for (int j = 0; j < child.size(); j++) {
				CarBeanInfo carBean  = (CarBeanInfo) child.get(j);
				if (carBean.isIs_checked()) {
					CarBeanInfo  goodsbean = (CarBeanInfo) child.get(j);
					deleteIds.append(goodsbean.getSkuid() + ",");
					goods.add(goodsbean);
				}
			}
			child.removeAll(goods);
		}

		this.shopList.removeAll(shoppingcarbean);
		// The trailing comma is cut, so "a1,b2," becomes "a1,b2" and splits into one delete
		// request per id.
		String ids = deleteIds.toString().substring(0,
				deleteIds.length() - 1);
		if (!ids.equals("")) {
			String[] id = ids.split(",");
			for (int j = 0; j < id.length; j++) {
				doDeleteGoods(id[j]);
			}
			// The local lists were already changed above, so a new adapter is built over them as
			// in setupAdapter and every group is expanded before the totals and empty view are
			// refreshed.
			adapter = new ShopCartAdapter	(shopList, goodsMap, this);
			adapter.setCheckListener(this);
			adapter.setActionListener(this);
			adapter.setPriceListener(this);
			adapter.setGroupListener(this);
			expandableList.setAdapter(adapter);
			for (int j = 0; j < adapter.getGroupCount(); j++) {
				expandableList.expandGroup(j);
			}
			// 刷新金额
			refreshTotal();
			// 更新显示
			updateEmptyView();
		} else {
			ToastUtils.showToast(context, "请选择要删除的商品", Toast.LENGTH_SHORT);
		}
	}

	/**
	 * 添加到收藏
	 */
	private void addToFavorites(CarBeanInfo carBean) {
		activity.showDialog();
		HashMap params = new HashMap();
		// The item's cmseq is sent as Id with type "product", and ShoppingCartFavoriteCallback
		// gets this activity.
		params.put("Id", carBean.getCmseq());
		params.put("type", "product");
		String url  = "https://mall.example/portal/MystoreAdd.do";
		activity.requestPost(url, params, new ShoppingCartFavoriteCallback(
				this));
	}

	/**
	 * 单击跳转商铺
	 */
	@Override
	public void onGroupClick(int groupPosition) {
		Bundle bundle = new Bundle();
		ShopCartInfo shop = shopList.get(groupPosition);
		String id = shop.getShopid();
		// The store's shop id goes to the store screen under "ShopId".
		bundle.putString("ShopId", id);
		startForwardIntent(StoreMainActivity.class, bundle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_shopping_cart);

		// The layout has to be set first, since initViews looks up its views.
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadCart();
		// While the new cart loads, the select-all boxes, settle button and price text are reset
		// to their unselected look.
		checkAllNormal.setChecked(false);
		checkAllEdit.setChecked(false);
		settleButton.setClickable(false);
		settleButton.setText("结算");
		totalPriceText.setText("");
		settleButton.setBackgroundResource(R.drawable.shape_gray);
		
	}



}
