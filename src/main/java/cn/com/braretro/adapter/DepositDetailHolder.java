/*
 * Holds the account, date and amount views of one row from DepositDetailAdapter2.
 */
package cn.com.braretro.adapter;

import android.widget.TextView;

class DepositDetailHolder
{
	final DepositDetailAdapter2 adapter;
	TextView accountView;
	TextView dateView;
	TextView amountView;

	DepositDetailHolder( DepositDetailAdapter2 depositdetailadapter )
	{
		super();
		adapter = depositdetailadapter;
	}
}
