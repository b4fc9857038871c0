/*
 * Lists deposit accounts with the account number, start date and payment amount, one row per
 * DepositDetailInfo. Each row view is inflated once and reused through a DepositDetailHolder tag,
 * and all three fields are rebound on every call.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.entity.DepositDetailInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.lordavio.R;

import java.util.ArrayList;

/**
 * 显示账户列表
 * */
public class DepositDetailAdapter2 extends BaseAdapter{

	private ArrayList items;
	private Context context;
	
	public DepositDetailAdapter2(Context context, ArrayList items){
		this.context = context;
		this.items = items;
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
		DepositDetailHolder holder = null;
		if(convertView == null){
			// No parent is passed to inflate, so the row root gets no parent LayoutParams at this
			// step.
			convertView = LayoutInflater.from(context).inflate(R.layout.deposit_detail2_item, null);
			holder = new DepositDetailHolder(this);
			holder.accountView = (TextView) convertView.findViewById(R.id.deposit_detail2_account_view);
			holder.dateView = (TextView) convertView.findViewById(R.id.deposit_detail2_date_view);
			holder.amountView = (TextView) convertView.findViewById(R.id.deposit_detail2_amount_view);
			convertView.setTag(holder);
		}else{
			holder = (DepositDetailHolder) convertView.getTag();
		}
		
		DepositDetailInfo info = (DepositDetailInfo) items.get(position);
		holder.accountView.setText(info.getAcctNbr());
		
		// Only the first ten characters of the start date are shown; a null or shorter value
		// throws.
		String date = info.getStartIntDate().substring(0, 10);
		holder.dateView.setText(date);
		// The amount goes through formatTwoDecimals, and the result goes through
		// formatMoneyWithCurrency.
		holder.amountView.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(info.getPayAmount())));
		
		return convertView;
	}
}
