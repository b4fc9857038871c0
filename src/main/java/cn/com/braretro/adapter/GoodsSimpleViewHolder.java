/*
 * Caches one goods cell's image and three text views; GoodsSimpleAdapter stores it as the cell
 * tag.
 */
package cn.com.braretro.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GoodsSimpleViewHolder {
	final GoodsSimpleAdapter adapter;
	
	ImageView imageView;
	TextView priceView, oldPriceView, nameView;
	
	GoodsSimpleViewHolder(GoodsSimpleAdapter adapter){
		this.adapter = adapter;
	}

}
