/*
 * Holds one BonusListAdapter2 row's text views, thumbnail and four buttons. The fields are
 * package-private, so classes in this package can set and read them directly.
 */
package cn.com.braretro.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class PayRecordViewHolder {
	final BonusListAdapter2 host;

	TextView nameView;

	TextView amountView;

	ImageView thumbView;

	TextView remarkView;

	TextView dateView;

	TextView statusView;

	Button editButton;

	Button deleteButton;

	Button removeButton;

	Button addButton;

	PayRecordViewHolder(BonusListAdapter2 host) {
		this.host = host;
	}
}
