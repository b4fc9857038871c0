/*
 * Holds the date, type, amount, spare and bank text views of one transaction row.
 */
package cn.com.braretro.adapter;

import android.widget.TextView;

class DepositTransactionHolder
{
	final DepositTransactionAdapter adapter;
	TextView dateView;
	TextView typeView;
	TextView amountView;
	TextView spareView;
	TextView bankView;

	DepositTransactionHolder( DepositTransactionAdapter adapter )
	{
		super();
		this.adapter = adapter;
	}
}
