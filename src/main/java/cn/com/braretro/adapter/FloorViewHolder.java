/*
 * Caches one floor grid cell's image and three text views; FloorAdapter stores it as the cell
 * view's tag.
 */
package cn.com.braretro.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FloorViewHolder {
	final FloorAdapter adapter;
	
	ImageView imageView;
	TextView nameView, priceView, oldPriceView;
	
	FloorViewHolder(FloorAdapter floorAdapter) {
		this.adapter = floorAdapter;
	}
}
