/*
 * Lists the initiators of a crowd-funding item, one row per CrowdInitiator in items, showing the
 * name, account number and crowd money amount. Rows are inflated once with a CrowdInitiatorHolder
 * as their tag and rebound on every getView call. Every setText therefore runs for each position
 * so that recycled content is overwritten.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.entity.CrowdInitiator;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.lordavio.R;

import java.util.ArrayList;

public class CrowdInitiatorAdapter extends BaseAdapter{

	private ArrayList items;
	private Context context;
	
	public CrowdInitiatorAdapter(Context context, ArrayList items){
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
		// Item ids equal positions, so they do not stay stable across changes to items.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CrowdInitiatorHolder holder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.crowd_initiator_item, parent, false);
			holder = new CrowdInitiatorHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.crowd_initiator_name_view);
			holder.accountView = (TextView) convertView.findViewById(R.id.crowd_initiator_account_view);
			holder.amountView = (TextView) convertView.findViewById(R.id.crowd_initiator_amount_view);
			convertView.setTag(holder);
		}else{
			holder = (CrowdInitiatorHolder) convertView.getTag();
		}
		
		CrowdInitiator info = (CrowdInitiator) items.get(position);
		holder.nameView.setText(info.getName());
		holder.accountView.setText(info.getAccountNo());
		// The amount passes through formatTwoDecimals, and that string then passes through
		// formatMoneyWithCurrency.
		holder.amountView.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(info.getCrowdMoney())));
		
		return convertView;
	}
}
