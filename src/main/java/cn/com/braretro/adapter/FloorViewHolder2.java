/*
 * Holds the name and image views of one floor row, plus the adapter that owns it.
 */
package cn.com.braretro.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FloorViewHolder2 {

	TextView nameView;
	ImageView imageView;
	
	final FloorAdapter2 adapter;
    FloorViewHolder2(FloorAdapter2 adapter){
    	this.adapter=adapter;
    }
}
