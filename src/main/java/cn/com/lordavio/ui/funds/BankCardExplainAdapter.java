/*
 * Feeds the bank-limit list of a BankCardExplainActivity into a ListView, one row per
 * BankLimitInfo showing its amount, date and title. Rows are recycled through a holder kept in the
 * view's tag, and the row background alternates by position.
 */
package cn.com.lordavio.ui.funds;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.braretro.parser.BankLimitInfo;
import cn.com.lordavio.R;

/**
 * Reads activity.bankList live on every call. The list must be non-null and hold
 * BankLimitInfo elements.
 */
class BankCardExplainAdapter extends BaseAdapter{
	
	final BankCardExplainActivity activity;

	BankCardExplainAdapter (BankCardExplainActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.bankList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.bankList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an id does not stay with its item if the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemHolder holder = null;
		// A fresh row is inflated and its four child views are looked up once. A recycled row
		// reuses the holder from its tag, so any convertView passed in must have been built by
		// this adapter.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity)
						.inflate(R.layout.bank_card_explain_list_item, parent, false);
			holder = new ListItemHolder(this);
			holder.amountView = (TextView) convertView.findViewById(R.id.transfer_list_item_amount_tv);

			holder.dateView = (TextView) convertView.findViewById(R.id.transfer_list_item_date_tv);
			holder.titleView = (TextView) convertView.findViewById(R.id.transfer_list_item_content_tv);
			holder.container = (LinearLayout) convertView.findViewById(R.id.transfer_list_item_main_layout);
			convertView.setTag(holder);
		} else {
			 holder = (ListItemHolder) convertView.getTag();
		}
		
		// Alternate row background colours
		if(position % 2 == 0) {
			holder.container.setBackgroundColor(Color.parseColor("#f2f2f2"));
		} else {
			holder.container.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		
		holder.amountView.setText(((BankLimitInfo) activity.bankList.get(position)).getAmount());
		holder.dateView.setText(((BankLimitInfo) activity.bankList.get(position)).getDate());
		holder.titleView.setText(((BankLimitInfo) activity.bankList.get(position)).getTitle());
		
		return convertView;
	}

}
