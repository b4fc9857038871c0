/*
 * Holds a shop row's name label and its nested ListViewInScrollView; ShopGroupAdapter stores it as
 * the row's tag.
 */
package cn.com.lordavio.ui.mall;

import android.widget.TextView;

import cn.com.braretro.view.ListViewInScrollView;

class ShopGroupViewHolder {
	final ShopGroupAdapter adapter;
	ShopGroupViewHolder(ShopGroupAdapter adapter)
	{
		this.adapter=adapter;
	}
	TextView shopNameView;
	ListViewInScrollView goodsList;
}
