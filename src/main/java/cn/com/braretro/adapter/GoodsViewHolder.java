/*
 * Holds one goods row's name, price, sales and image views, and the adapter that made it.
 */
package cn.com.braretro.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GoodsViewHolder {

	TextView nameView;
	TextView priceView;
	TextView saleNumView;
	ImageView imageView;
	
	final GoodsAdapter adapter;
    GoodsViewHolder(GoodsAdapter adapter){
    	this.adapter=adapter;
    }
}
