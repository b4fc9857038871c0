/*
 * Holds a single name text view together with its BonusListAdapter3.
 */
package cn.com.braretro.adapter;

import android.widget.TextView;

class SimpleViewHolder
{
	final BonusListAdapter3 adapter;
	TextView nameView;

	SimpleViewHolder( BonusListAdapter3 bonuslistadapter )
	{
		super();
		adapter = bonuslistadapter;
	}
}
