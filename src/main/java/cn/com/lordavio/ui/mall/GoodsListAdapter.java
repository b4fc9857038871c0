/*
 * Lists the goods of one shop on the order-confirm screen, showing each item's name, count,
 * formatted amount and image. ShopGroupAdapter fills activity.sendTypeList with that shop's
 * OrderGoodsInfo entries and then creates this adapter. Because the list is a shared activity
 * field, an instance reads whatever sendTypeList holds at the moment it is queried.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.braretro.util.StringFormatUtils;
import cn.com.lordavio.R;

class GoodsListAdapter extends BaseAdapter {
	final OrderComfirmActivity activity;
	
	GoodsListAdapter(OrderComfirmActivity activity)
	{
		super();
		this.activity=activity;
	}
	
	@Override
	public int getCount() {
		// Counts activity.sendTypeList, the field that ShopGroupAdapter reassigns for each shop
		// row it binds.
		return activity.sendTypeList.size();
	}

	@Override
	public Object getItem(int ip) {
		return activity.sendTypeList.get(ip);
	}

	@Override
	public long getItemId(int ip) {
		return ip;
	}

	@Override
	public View getView(int ip, View iv, ViewGroup vg) {
		View convertView = iv;
		GoodsViewHolder holder = null;
		if (iv == null) {
			holder = new GoodsViewHolder(this);
			// Inflating with a null parent means the layout parameters of the row's root element
			// are not applied.
			convertView = activity.getLayoutInflater().inflate(R.layout.mall_commodity_details_layout, null);
			holder.image= (ImageView) convertView.findViewById(R.id.order_comfirm_goods_image);
			holder.name= (TextView) convertView.findViewById(R.id.order_comfirm_goods_name);
			holder.spec= (TextView) convertView.findViewById(R.id.order_comfirm_goods_spec);
			holder.unitPrice= (TextView) convertView.findViewById(R.id.order_comfirm_goods_price);
			holder.count= (TextView) convertView.findViewById(R.id.order_comfirm_goods_count);
			holder.amount= (TextView) convertView.findViewById(R.id.order_comfirm_goods_amount);
			convertView.setTag(holder);
		} else {
			holder = (GoodsViewHolder) convertView.getTag();
		}
		// The item is also stored in activity.goodsInfo, so that field ends up holding the last
		// row bound.
		activity.goodsInfo = activity.sendTypeList.get(ip);
		holder.name.setText(activity.goodsInfo.getCmName());
		holder.count.setText(activity.goodsInfo.getCmNum());
		holder.amount.setText(StringFormatUtils.formatMoneyWithCurrency(activity.goodsInfo.getLittleAmount()));
		// The image address is a fixed base prefix joined to the item's relative image path.
		String url = "https://mall.example/" + activity.goodsInfo.getImgUrl();
		// displayImage loads the image into the holder's ImageView using the activity's shared
		// display options.
		activity.imageLoader.displayImage(url, holder.image, activity.displayOptions);
		return convertView;
	}
}
