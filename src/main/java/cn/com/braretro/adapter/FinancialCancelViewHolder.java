package cn.com.braretro.adapter;

import android.widget.TextView;

/**
 * Row views of one cancellable wealth order.
 */
class FinancialCancelViewHolder {
	final FinancialCancelAdapter adapter;

	TextView nameView, appsNoView, amountView, acceptMethodView, transDateView;

	FinancialCancelViewHolder(FinancialCancelAdapter adapter) {
		this.adapter = adapter;
	}
}
