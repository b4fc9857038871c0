/*
 * Caches the text views and the three extra-info layouts of one fund transaction row;
 * FundTransAdapter stores it as the row tag.
 */
package cn.com.braretro.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class FundTransViewHolder {
	final FundTransAdapter adapter;

	TextView prodNameView, appsNoView, businessView, amountView, firstExtraView, secondExtraView, thirdExtraView, updateTimeView, statusView;

	LinearLayout firstExtraLayout, thirdExtraLayout, secondExtraLayout;

	FundTransViewHolder(FundTransAdapter adapter) {
		this.adapter = adapter;
	}
}
