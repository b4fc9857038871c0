/*
 * Caches the view lookups of one collection_item row, so CollectionAdapter can rebind a recycled
 * row without calling findViewById again.
 */
package cn.com.braretro.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CollectionViewHolder {

	LinearLayout actionLayout;
	LinearLayout checkLayout;
	ImageView deleteButton;
	ImageView imageView;
	TextView nameView;
	TextView priceView;
	LinearLayout selectedLayout;

	final CollectionAdapter adapter;
	
    CollectionViewHolder(CollectionAdapter adapter){
    	this.adapter=adapter;
    }
}
