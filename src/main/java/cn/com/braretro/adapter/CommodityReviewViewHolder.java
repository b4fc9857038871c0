/*
 * Caches the four text views of one review row, plus a back-reference to the adapter that created
 * it.
 */
package cn.com.braretro.adapter;

import android.widget.TextView;

class CommodityReviewViewHolder {

	TextView reviewView;
	TextView userNameView;
	TextView createTimeView;
	TextView contentView;

	final CommodityReviewAdapter adapter;
    CommodityReviewViewHolder(CommodityReviewAdapter adapter){
    	this.adapter=adapter;
    }
}
