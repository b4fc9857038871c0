package cn.com.braretro.adapter;

import android.widget.TextView;

/**
 * Row views of one held wealth product.
 */
class FinancialMyViewHolder {
	final FinancialMyAdapter adapter;

	TextView nameView, codeView, incomeView, amountView, endDateView;

	FinancialMyViewHolder(FinancialMyAdapter adapter) {
		this.adapter = adapter;
	}
}
