/*
 * Holds the title, price, badge and image views of one search result row, stored as that row's
 * tag.
 */
package cn.com.braretro.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SearchResultHolder
{
	final SearchResultAdapter2 adapter;
	TextView titleView;
	TextView priceView;
	TextView badgeView;
	ImageView imageView;

	SearchResultHolder( SearchResultAdapter2 searchresultadapter )
	{
		super();
		adapter = searchresultadapter;
	}
}
