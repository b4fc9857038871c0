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
			// Inflated without a parent, so the row root's layout params are not applied.
			convertView = LayoutInflater.from(context).inflate(2130903230, null);
			holder = new DepositDetailHolder(this);
			holder.accountView = (TextView) convertView.findViewById(2131166364);
			holder.dateView = (TextView) convertView.findViewById(2131166365);
			holder.amountView = (TextView) convertView.findViewById(2131166366);
			convertView.setTag(holder);
		}else{
			holder = (DepositDetailHolder) convertView.getTag();
		}
		
		DepositDetailInfo info = (DepositDetailInfo) items.get(position);
		holder.accountView.setText(info.getAcctNbr());
		
		// Keeps the first 10 characters of the start date. A shorter string throws.
		String date = info.getStartIntDate().substring(0, 10);
		holder.dateView.setText(date);
		// The amount is rounded to two decimals, then currency-formatted.
		holder.amountView.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(info.getPayAmount())));
		
		return convertView;
	}
}
