/*
 * Lists an account's transactions, one row per DepositDetailInfo, with the date, type and
 * withdrawal amount. The bank column is fixed to 直销银行. Rows are inflated once, tagged with a
 * DepositTransactionHolder, and rebound on each call.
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
 * 显示账户交易明细
 * */
public class DepositTransactionAdapter extends BaseAdapter{

	private ArrayList items;
	private Context context;
	
	public DepositTransactionAdapter(Context context, ArrayList items){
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
		// Ids equal positions, so they do not stay stable if items changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DepositTransactionHolder holder = null;
		if(convertView == null){
			// Inflated without a parent, like the other deposit lists in this package.
			convertView = LayoutInflater.from(context).inflate(R.layout.deposit_transaction_item, null);
			holder = new DepositTransactionHolder(this);
			holder.dateView = (TextView) convertView.findViewById(R.id.deposit_transaction_date_view);
			holder.typeView = (TextView) convertView.findViewById(R.id.deposit_transaction_type_view);
			holder.amountView = (TextView) convertView.findViewById(R.id.deposit_transaction_amount_view);
			holder.spareView = (TextView) convertView.findViewById(R.id.deposit_transaction_spare_view);
			holder.bankView = (TextView) convertView.findViewById(R.id.deposit_transaction_bank_view);
			convertView.setTag(holder);
		}else{
			holder = (DepositTransactionHolder) convertView.getTag();
		}
		
		// The transaction date must be non-null and at least ten characters long, or the cut below
		// throws.
		DepositDetailInfo info = (DepositDetailInfo) items.get(position);
		// 截取交易日期字符串左侧10位
		String date = info.getTxnDate().substring(0, 10);
		holder.dateView.setText(date);
		holder.typeView.setText(info.getTranType());
		// getWithDrawTxnAmt is formatted by formatTwoDecimals and then wrapped by
		// formatMoneyWithCurrency.
		holder.amountView.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(info.getWithDrawTxnAmt())));
		// Every row shows the same bank name; nothing in the item selects it.
		holder.bankView.setText("直销银行");
		
		return convertView;
	}
}
