/*
 * Holds the title TextView of one settings row so PersonSetAdapter can skip findViewById when a
 * row is reused.
 */
package cn.com.lordavio.ui;

import android.widget.TextView;

class PersonSetViewHolder {
	final PersonSetAdapter adapter;
	TextView titleView;
	PersonSetViewHolder(PersonSetAdapter adapter) {
		this.adapter = adapter;
	}
}
