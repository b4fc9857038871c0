/*
 * Holds one address row's name, phone and address views, its default checkbox and label, and the
 * edit and delete controls, which are text views.
 */
package cn.com.braretro.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class DeliverAddressHolder
{
	final DeliverAddressAdapter adapter;
	TextView nameView;
	TextView phoneView;
	TextView addressView;
	TextView editButton;
	CheckBox defaultCheckBox;
	TextView defaultLabel;
	TextView deleteButton;

	DeliverAddressHolder( DeliverAddressAdapter adapter )
	{
		super();
		this.adapter = adapter;
	}
}
