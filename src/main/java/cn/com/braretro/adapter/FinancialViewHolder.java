/*
 * Plain holder for the views of one wealth-product row and the FinancialInfoAdapter that made it;
 * the view fields are package-private and stay null until the adapter assigns them.
 */
package cn.com.braretro.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.braretro.view.Right_Logo_TextView;
import cn.com.braretro.view.RoundProgressBar;

/**
 * Holds the views of one wealth-product row.
 */
class FinancialViewHolder
{
	final FinancialInfoAdapter adapter;
	Right_Logo_TextView logoView;
	RelativeLayout logoLayout;
	TextView periodView;
	TextView incomeIntView;
	TextView incomeDecView;
	TextView incomeSuffixView;
	TextView minAmountView;
	TextView dayView;
	TextView nameView;
	TextView saleModeView;
	RoundProgressBar progressView;
	TextView quotaStatusView;
	TextView unitView;
	LinearLayout bottomLayout;

	FinancialViewHolder( FinancialInfoAdapter adapter )
	{
		super();
		this.adapter = adapter;
	}
}
