/*
 * Builds the order-confirm screen's shop rows from activity.shopList, each holding a nested goods
 * list. For every row bound, it filters activity.goodsList by that shop's id into
 * activity.sendTypeList and attaches a new GoodsListAdapter. The child adapter reads the filtered
 * list through that shared field.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.entity.OrderGoodsInfo;
import cn.com.braretro.view.ListViewInScrollView;
import cn.com.lordavio.R;

import java.util.ArrayList;

class ShopGroupAdapter extends BaseAdapter {
	final OrderComfirmActivity activity;
	
	ShopGroupAdapter(OrderComfirmActivity activity)
	{
		super();
		this.activity=activity;
	}
	
	@Override
	public int getCount() {
		return activity.shopList.size();
	}

	@Override
	public Object getItem(int ip) {
		return activity.shopList.get(ip);
	}

	@Override
	public long getItemId(int ip) {
		return ip;
	}

	@Override
	public View getView(int ip, View iv, ViewGroup vg) {
		View convertView = iv;
		ShopGroupViewHolder holder = null;
		if (iv == null) {
			holder = new ShopGroupViewHolder(this);
			convertView = activity.getLayoutInflater().inflate(R.layout.order_goods_list_layout, vg, false);
			holder.shopNameView = (TextView) convertView.findViewById(R.id.order_comfirm_shop_name);
			holder.goodsList = (ListViewInScrollView) convertView.findViewById(R.id.order_comfirm_goods_listView);
			convertView.setTag(holder);
		} else {
			holder = (ShopGroupViewHolder) convertView.getTag();
		}
		String shopName = activity.shopList.get(ip).getShopName();
		holder.shopNameView.setText(shopName);
		String shopId = activity.shopList.get(ip).getShopId();
		// Example: goods with shop ids A, B and A, bound for the row of shop A, give a two-item
		// sendTypeList.
		activity.sendTypeList = new ArrayList<OrderGoodsInfo>();
		for(int i = 0;i<activity.goodsList.size();i++){
			if(shopId.equals(activity.goodsList.get(i).getShopId())){
				activity.sendTypeList.add(activity.goodsList.get(i));
			}
		}
		activity.orderAdapter = new GoodsListAdapter(activity);
		holder.goodsList.setAdapter(activity.orderAdapter);
		// After the goods adapter is attached, the activity recomputes the height of
		// sellerListView.
		activity.setListViewHeight(activity.sellerListView);
		return convertView;
	}
}
