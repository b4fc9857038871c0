/*
 * Keeps the widgets of one shop-cart child row together: a selection box, an image, three text
 * views, the quantity buttons and input, two further buttons and the row layout.
 */
package cn.com.braretro.adapter;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ChildViewHolder
{
	final ShopCartAdapter adapter;
	CheckBox selectBox;
	ImageView thumbnailView;
	TextView titleView;
	TextView subtitleView;
	TextView priceView;
	Button decreaseButton;
	Button increaseButton;
	EditText quantityInput;
	Button actionButton;
	Button deleteButton;
	LinearLayout rowLayout;

	ChildViewHolder( ShopCartAdapter adapter )
	{
		super();
		this.adapter = adapter;
	}
}
