/*
 * Holds the name, price, extra and image views of one search result row, and its adapter.
 */
package cn.com.braretro.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SearchResultViewHolder {

	TextView nameView;
	TextView priceView;
	TextView extraView;
	ImageView imageView;
	
	final SearchResultAdapter adapter;
    SearchResultViewHolder(SearchResultAdapter adapter){
    	this.adapter=adapter;
    }
}
