package cn.com.braretro.adapter;

import android.widget.TextView;

/**
 * Holds five text views for one AccQryDetailAdapter row and keeps a reference to that adapter.
 */
class TextViewHolder {

	TextView firstView;
	TextView secondView;
	TextView thirdView;
	TextView fourthView;
	TextView fifthView;
	
	final AccQryDetailAdapter owner;
    TextViewHolder(AccQryDetailAdapter owner){
    	this.owner=owner;
    }
}
