/*
 * Feeds an expandable shopping-cart list. Groups are the ShopCartInfo stores in shopCarts, and
 * children are the CarBeanInfo goods looked up in goodsMap by the store's shop id. Each control in
 * a row gets its own small listener object holding this adapter and the row's positions. Those
 * objects read checkListener, actionListener and groupListener only when an event arrives, so
 * listeners set after binding still apply. Store rows reuse recycled views, while goods rows are
 * inflated afresh on every call.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.braretro.entity.CarBeanInfo;
import cn.com.braretro.entity.ShopCartInfo;
import cn.com.braretro.util.ImageOptions;
import cn.com.lordavio.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 购物车适配器
 */
public class ShopCartAdapter extends BaseExpandableListAdapter {

	/**
	 * Each entry is a ShopCartInfo whose shop id must be a key of goodsMap; otherwise getChild and
	 * getChildrenCount fail on a null list.
	 */
	private ArrayList shopCarts;// 按店铺分类的购物车列表
	/**
	 * Maps a shop id to the List of CarBeanInfo shown under that store; this adapter only reads
	 * it.
	 */
	private Map goodsMap;// 某一家店铺下边所有商品信息
	/**
	 * Package-private, which lets QuantityTextWatcher use it for its stock toast.
	 */
	Context context;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions displayOptions;

	public ShopCartAdapter(
			ArrayList shopCarts,
			Map goodsMap,
			Context context) {
		super();
		this.shopCarts = shopCarts;
		this.goodsMap = goodsMap;
		this.context = context;
		displayOptions = ImageOptions.defaultOptions();
	}

	/**
	 * These fields are package-private so the listener classes in this package can read them; each
	 * stays null until its setter is called.
	 */
	CheckChangeListener checkListener;
	GoodsOperationListener actionListener;
	OnChildClickListener priceListener;
	GroupClickListener3 groupListener;

	/**
	 * 设置勾选框监听器
	 * 
	 * @param listener 监听器
	 */
	public void setCheckListener(CheckChangeListener listener) {
		this.checkListener = listener;
	}

	/**
	 * 设置动作监听器
	 * 
	 * @param listener 监听器
	 */
	public void setActionListener(GoodsOperationListener listener) {
		this.actionListener = listener;
	}

	/**
	 * 设置价格监听器
	 * 
	 * @param listener 监听器
	 */
	public void setPriceListener(OnChildClickListener listener) {
		this.priceListener = listener;
	}

	/**
	 * 设置店名监听器
	 * 
	 * @param listener 监听器
	 */
	public void setGroupListener(GroupClickListener3 listener) {
		this.groupListener = listener;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		ShopCartInfo group = (ShopCartInfo) shopCarts.get(groupPosition);
		return ((List) goodsMap.get(group.getShopid())).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Every child and group id is 0, which matches hasStableIds returning false.
		return 0L;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		ChildViewHolder holder = null;
		// convertView is ignored and a fresh row is inflated every time. A TextWatcher is added to
		// the quantity field below, so reusing a view would stack one more watcher on the same
		// EditText for each bind.
		holder = new ChildViewHolder(this);

		// 加载购物详情布局
		convertView = View.inflate(context, R.layout.shopcar_item, null);

		holder.titleView = (TextView) convertView.findViewById(R.id.good_title);
		holder.subtitleView = (TextView) convertView.findViewById(R.id.good_subtitle);
		holder.priceView = (TextView) convertView.findViewById(R.id.good_price);
		holder.actionButton = (Button) convertView.findViewById(R.id.good_fav);
		holder.quantityInput = (EditText) convertView.findViewById(R.id.good_quantity);// 数量

		holder.decreaseButton = (Button) convertView.findViewById(R.id.good_minus);
		holder.increaseButton = (Button) convertView.findViewById(R.id.good_plus);

		holder.deleteButton = (Button) convertView.findViewById(R.id.good_delete);
		holder.selectBox = (CheckBox) convertView.findViewById(R.id.good_select);
		holder.thumbnailView = (ImageView) convertView.findViewById(R.id.good_icon);// 商品icon
		holder.rowLayout = (LinearLayout) convertView.findViewById(R.id.childrow);// 整个条目

		final Bundle bundle = new Bundle();
		bundle.putInt("childPosition", childPosition);
		bundle.putInt("groupPosition", groupPosition);

		// The Bundle puts both positions on the minus and action buttons as their tag, for any
		// code that reads a button's tag.
		holder.decreaseButton.setTag(bundle);
		holder.actionButton.setTag(bundle);

		convertView.setTag(holder);

		// 下边的逻辑，添加事件等
		final CarBeanInfo bean = (CarBeanInfo) this.getChild(groupPosition,
				childPosition);
		// A null item leaves the inflated row with its layout defaults and without any listeners.
		if (bean != null) {

			holder.titleView.setText(bean.getCmname());// 商品名
			holder.subtitleView.setText("¥" + bean.getPrice());// 单价
			// The quantity is filled in before the watcher is attached, so binding the row does
			// not trigger doCalculate.
			holder.quantityInput.setText(bean.getNumber());// 数量
			holder.selectBox.setChecked(bean.isIs_checked());// 勾选框
			holder.priceView.setText(bean.getSkuval());// 规格

			// The image path is appended to a fixed base URL and loaded asynchronously by
			// Universal Image Loader with the default display options.
			imageLoader.displayImage("https://shop.example/" + bean.getImageurl(),
					holder.thumbnailView, displayOptions);

			holder.quantityInput.addTextChangedListener(new QuantityTextWatcher(
					this, bean, holder, groupPosition, childPosition));
			holder.selectBox.setOnClickListener(new ChildCheckListener(this,
					bean, holder, groupPosition, childPosition));
			holder.increaseButton.setOnClickListener(new IncreaseClickListener(
					this, groupPosition, childPosition, holder));
			holder.decreaseButton.setOnClickListener(new DecreaseClickListener(
					this, groupPosition, childPosition, holder));
			holder.deleteButton.setOnClickListener(new DeleteClickListener(
					this, groupPosition, childPosition, holder));
			holder.actionButton.setOnClickListener(new CollectClickListener(
					this, groupPosition, childPosition, holder));
			holder.thumbnailView.setOnClickListener(new ChildClickListener2(
					this, groupPosition, childPosition));
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		String storeid = ((ShopCartInfo) shopCarts.get(groupPosition)).getShopid();
		List childs = (List) goodsMap.get(storeid);
		// If a store's id is missing from goodsMap, childs is null and this call throws.
		return childs.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return shopCarts.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return shopCarts.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		GroupViewHolder holder = null;
		// Store rows are recycled through the holder tag. Their listeners are replaced on each
		// bind, so a reused row always reports its current group position and bean.
		if (convertView == null) {
			holder = new GroupViewHolder(this);
			convertView = View.inflate(context, R.layout.shopcar_item_group,
					null);

			holder.labelView = (TextView) convertView
					.findViewById(R.id.store_name);
			holder.selectBox = (CheckBox) convertView
					.findViewById(R.id.store_checked);
			holder.rowLayout = (LinearLayout) convertView
					.findViewById(R.id.grouprow);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}

		final ShopCartInfo bean = (ShopCartInfo) getGroup(groupPosition);
		if (bean != null) {
			holder.labelView.setText(bean.getShopname());// 组名
			holder.selectBox
					.setOnClickListener(new GroupCheckListener2(this, bean,
							groupPosition));
			// setChecked does not fire an OnClickListener, so restoring the stored state here does
			// not call checkGroup.
			holder.selectBox.setChecked(bean.isStore_checked());
			holder.labelView.setOnClickListener(new GroupClickListener2(this,
					groupPosition));
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}
}
