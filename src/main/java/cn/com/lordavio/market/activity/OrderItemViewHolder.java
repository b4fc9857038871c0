/*
 * Caches an order row's number and status TextViews for OrderItemAdapter.getView.
 */
package cn.com.lordavio.market.activity;

import android.widget.TextView;

class OrderItemViewHolder {
	TextView orderNoText;
	TextView statusText;
	final OrderItemAdapter adapter;
	
	OrderItemViewHolder(OrderItemAdapter adapter){
		this.adapter=adapter;
	}
}
