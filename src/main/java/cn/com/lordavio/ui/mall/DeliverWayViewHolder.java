/*
 * Caches the express-name and arrow TextViews of one delivery-way row so that recycled rows skip
 * the view lookups.
 */
package cn.com.lordavio.ui.mall;

import android.widget.TextView;

class DeliverWayViewHolder {
	final DeliverWayAdapter adapter;
	DeliverWayViewHolder(DeliverWayAdapter adapter)
	{
		this.adapter=adapter;
	}
	TextView expressNameView;
	TextView arrowView;
}
