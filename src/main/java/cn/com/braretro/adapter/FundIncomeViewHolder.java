/*
 * Caches the seven text views of one fund income row; FundIncomeAdapter keeps it as the row tag.
 */
package cn.com.braretro.adapter;

import android.widget.TextView;

class FundIncomeViewHolder {
	final FundIncomeAdapter adapter;

	TextView custNameView, custTypeView, depositAcctView, taNoView, prodNameView, incomeDayView, incomeAmountView;

	FundIncomeViewHolder(FundIncomeAdapter adapter) {
		this.adapter = adapter;
	}
}
