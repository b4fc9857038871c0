/*
 * Holds the text and icon views of one map list row, plus its adapter.
 */
package cn.com.braretro.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MapListViewHolder {

	TextView textView;
	ImageView iconView;
	
	final MapListAdapter adapter;
    MapListViewHolder(MapListAdapter adapter){
    	this.adapter=adapter;
    }
}
