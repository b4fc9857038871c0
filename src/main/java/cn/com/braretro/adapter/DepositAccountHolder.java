/*
 * Holds the seven text views of one account row plus the rate row layout. The adapter hides that
 * layout to drop the days and next-rate part.
 */
package cn.com.braretro.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class DepositAccountHolder
{
	final DepositAccountAdapter adapter;
	TextView accountView;
	TextView dateView;
	TextView balanceView;
	TextView incomeView;
	TextView rateView;
	TextView daysView;
	TextView nextRateView;
	LinearLayout rateRowLayout;

	DepositAccountHolder( DepositAccountAdapter adapter )
	{
		super();
		this.adapter = adapter;
	}
}
