/*
 * Holds the selection checkbox, label and row layout of one shop-cart group row.
 */
package cn.com.braretro.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

class GroupViewHolder
{
	final ShopCartAdapter adapter;
	CheckBox selectBox;
	TextView labelView;
	LinearLayout rowLayout;

	GroupViewHolder( ShopCartAdapter adapter )
	{
		super();
		this.adapter = adapter;
	}
}
