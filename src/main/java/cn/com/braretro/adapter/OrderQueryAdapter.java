/*
 * Lists order query results as order_query_item rows showing the order id, shop name and paid
 * amount. Holders follow the convertView reuse pattern.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.entity.OrderQueryInfo;
import cn.com.lordavio.market.R;

import java.util.ArrayList;

public class OrderQueryAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;
	
	public OrderQueryAdapter(Context context,ArrayList items){
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderQueryViewHolder holder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.order_query_item, parent,false);
			holder = new OrderQueryViewHolder(this);
			holder.orderIdView = (TextView) convertView.findViewById(R.id.orderQueryItem_orderIdView);
			holder.shopNameView = (TextView) convertView.findViewById(R.id.orderQueryItem_shopNameView);
			holder.payAmountView = (TextView) convertView.findViewById(R.id.orderQueryItem_payAmountView);
			convertView.setTag(holder);
		}else{
			holder = (OrderQueryViewHolder)convertView.getTag();
		}
		// The same element is fetched and cast to OrderQueryInfo three times. All three reads
		// return one object, so each field comes from the same order.
		holder.orderIdView.setText(((OrderQueryInfo)items.get(position)).getOrderId());
		holder.shopNameView.setText(((OrderQueryInfo)items.get(position)).getShopName());
		// The pay amount is joined after a currency sign by string concatenation, so a null amount
		// displays as null.
		holder.payAmountView.setText("¥" + ((OrderQueryInfo)items.get(position)).getPayAmount());
		return convertView;  
	} 
	
}
