/*
 * Lists deposit accounts, one row per DepositDetailInfo. Each row shows the account number, start
 * date, balance, expected income, current rate, days to the next term and next rate. Rows are
 * inflated once with a DepositAccountHolder tag, and all fields are rebound on each call.
 * accountType is fixed at construction and decides for the whole list whether the middle rate row
 * is shown.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.braretro.entity.DepositDetailInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.lordavio.R;

import java.util.ArrayList;

/**
 * 显示账户详情
 * */
public class DepositAccountAdapter extends BaseAdapter{

	private ArrayList items;
	private Context context;
	
	/**
	 * Compared with 1 in every getView call; it must not be null, or equals throws.
	 */
	private String accountType;
	
	public DepositAccountAdapter(Context context, ArrayList items, String accountType){
		this.context = context;
		this.items = items;
		this.accountType = accountType; 
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DepositAccountHolder holder = null;
		if(convertView == null){
			// With a null root, the row's root view gets no LayoutParams from parent at inflation
			// time.
			convertView = LayoutInflater.from(context).inflate(R.layout.deposit_account_item, null);
			holder = new DepositAccountHolder(this);
			holder.accountView = (TextView) convertView.findViewById(R.id.deposit_account_account_view);
			holder.dateView = (TextView) convertView.findViewById(R.id.deposit_account_date_view);
			holder.balanceView = (TextView) convertView.findViewById(R.id.deposit_account_balance_view);
			holder.incomeView = (TextView) convertView.findViewById(R.id.deposit_account_income_view);
			holder.rateView = (TextView) convertView.findViewById(R.id.deposit_account_rate_view);
			holder.daysView = (TextView) convertView.findViewById(R.id.deposit_account_days_view);
			holder.nextRateView = (TextView) convertView.findViewById(R.id.deposit_account_next_rate_view);
			holder.rateRowLayout = (LinearLayout) convertView.findViewById(R.id.deposit_account_rate_row_layout);
			convertView.setTag(holder);
		}else{
			holder = (DepositAccountHolder) convertView.getTag();
		}
		
		DepositDetailInfo info = (DepositDetailInfo)items.get(position);
		holder.accountView.setText(info.getAcctNbr());
		
		// Keeps the first ten characters of the start date; a null or shorter value throws.
		String date = info.getStartIntDate().substring(0, 10);
		holder.dateView.setText(date);
		
		holder.balanceView.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(info.getAcctBal())));
		holder.incomeView.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(info.getExpIncome())));
		holder.rateView.setText(FormatUtils.formatTwoDecimals(info.getTermRate()) + "%");	
		
		holder.nextRateView.setText(FormatUtils.formatTwoDecimals(info.getNextTermRate()) + "%");
		// The day count is joined by string concatenation, so any value is shown followed by 天,
		// and null shows as null天.
		holder.daysView.setText(info.getDaysToNextTerm() + "天");
		
		// 类型为1时隐藏中间的剩余天数、下期利率
		if(accountType.equals("1")){
			// accountType is the same for every row, so recycled rows already carry the right
			// visibility and no VISIBLE branch is needed.
			holder.rateRowLayout.setVisibility(View.GONE);
		}
		
		return convertView;
	}
}
