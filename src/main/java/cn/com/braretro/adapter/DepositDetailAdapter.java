/*
 * Lists deposit detail records, one deposit_detail_item row per DepositDetailInfo, showing dates,
 * amounts, transaction type and account number. Holders are reused through the convertView tag,
 * and each money value passes through two formatters in turn.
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
import cn.com.lordavio.market.R;

import java.util.ArrayList;

public class DepositDetailAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;
	
	public DepositDetailAdapter(Context context,ArrayList items){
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
		
		DepositDetailViewHolder holder = null;
		if(convertView == null){

			// Inflating with a null root means the layout params declared on the item's root
			// element are not applied, so the list gives the row default params instead.
			convertView = LayoutInflater.from(context).inflate(R.layout.deposit_detail_item, null);

			holder = new DepositDetailViewHolder(this);
			
			holder.startDateView = (TextView) convertView.findViewById(R.id.startDateView);
			holder.endDateView = (TextView) convertView.findViewById(R.id.endDateView);
			holder.corpusView = (TextView) convertView.findViewById(R.id.corpusView);
			holder.interestView = (TextView) convertView.findViewById(R.id.interestView);
			holder.totalView = (TextView) convertView.findViewById(R.id.totalView);
			holder.tranTypeView = (TextView) convertView.findViewById(R.id.tranTypeView);
			holder.openAmtView = (TextView) convertView.findViewById(R.id.openAmtView);
			holder.acctNbrView = (TextView) convertView.findViewById(R.id.acctNbrView);
				    
        	convertView.setTag(holder);
		}else{
			holder = (DepositDetailViewHolder)convertView.getTag();
		}

		DepositDetailInfo info = (DepositDetailInfo) items.get(position);
		// Only the first ten characters are shown. Both date strings must be at least ten
		// characters long, or substring throws StringIndexOutOfBoundsException; a null string
		// throws NullPointerException.
		holder.startDateView.setText(info.getStartIntDate().substring(0, 10));
		holder.endDateView.setText(info.getEndIntDate().substring(0, 10));
		// The inner call runs first: FormatUtils rounds the amount to two decimals, and that
		// string is then passed to formatMoneyWithCurrency.
		holder.corpusView.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals((info.getCorpus()))));
		holder.interestView.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals((info.getInteRest()))));
		holder.totalView.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals((info.getTotalAmt()))));
		holder.tranTypeView.setText(info.getTranType());
		holder.openAmtView.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals((info.getOpenAmt()))));
		holder.acctNbrView.setText(info.getAcctNbr1());
		return convertView;  
	} 
}
