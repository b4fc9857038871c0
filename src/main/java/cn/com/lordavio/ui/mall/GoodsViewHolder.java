/*
 * Holds the image view and five text views of one order-confirm goods row; GoodsListAdapter stores
 * it as the row's tag.
 */
package cn.com.lordavio.ui.mall;

import android.widget.ImageView;
import android.widget.TextView;

class GoodsViewHolder {
	final GoodsListAdapter adapter;
	GoodsViewHolder(GoodsListAdapter adapter)
	{
		this.adapter=adapter;
	}
	ImageView image;
	TextView name;
	TextView spec;
	TextView unitPrice;
	TextView count;
	TextView amount;
}
