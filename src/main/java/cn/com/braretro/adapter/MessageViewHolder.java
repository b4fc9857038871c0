/*
 * Holds the title, date and image views of one message row, and the adapter that created it.
 */
package cn.com.braretro.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder {

	TextView titleView;
	TextView dateView;
	ImageView imageView;
	
	final MessageAdapter adapter;
    MessageViewHolder(MessageAdapter adapter){
    	this.adapter=adapter;
    }
}
