/*
 * Holds the three text views of one order row, plus the adapter that owns it.
 */
package cn.com.braretro.adapter;

import android.widget.TextView;

class OrderQueryViewHolder {

	TextView orderIdView;
	TextView shopNameView;
	TextView payAmountView;
	
	final OrderQueryAdapter adapter;
    OrderQueryViewHolder(OrderQueryAdapter adapter){
    	this.adapter=adapter;
    }
}
