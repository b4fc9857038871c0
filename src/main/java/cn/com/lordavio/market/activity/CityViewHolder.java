/*
 * Holds a city row's name TextView so getView skips repeated lookups.
 */
package cn.com.lordavio.market.activity;

import android.widget.TextView;

class CityViewHolder {
	TextView cityText;
	final CityListAdapter adapter;
	
	CityViewHolder(CityListAdapter adapter){
		this.adapter=adapter;
	}
}
