package cn.com.braretro.adapter;

import android.widget.TextView;

/**
 * Holds the text views of one crowd-funding product row.
 */
class CrowdFinancialHolder
{
	final CrowdFinancialAdapter adapter;
	TextView incomeView;
	TextView minAmountView;
	TextView periodView;
	TextView productNameView;
	TextView labelView;
	TextView saleDateView;
	TextView unitView;

	CrowdFinancialHolder( CrowdFinancialAdapter adapter )
	{
		super();
		this.adapter = adapter;
	}
}
