/*
 * Lists fund income records. Each row shows the customer name and type, deposit account, TA
 * number, product name with code, income day and a two-decimal income amount. getView inflates a
 * row once, keeps its views in a FundIncomeViewHolder tag and rewrites every text on each call, so
 * a recycled row shows only the current record.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.entity.FundIncomeListInfo;
import cn.com.braretro.util.FormatUtils;

import java.util.ArrayList;

public class FundIncomeAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Raw list of FundIncomeListInfo, read by reference on each call.
	 */
	private ArrayList list;

	public FundIncomeAdapter(Context context, ArrayList list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FundIncomeViewHolder holder = null;
		if (convertView == null) {
			// Inflating with a null root drops the root layout parameters declared in the row XML.
			convertView = LayoutInflater.from(context).inflate(R.layout.common_fundtrans_income_item, null);
			holder = new FundIncomeViewHolder(this);

			holder.custNameView = (TextView) convertView.findViewById(R.id.tv_custname);
			holder.custTypeView = (TextView) convertView.findViewById(R.id.tv_custtype);
			holder.depositAcctView = (TextView) convertView.findViewById(R.id.tv_depositacct);
			holder.taNoView = (TextView) convertView.findViewById(R.id.tv_tano);
			holder.prodNameView = (TextView) convertView.findViewById(R.id.tv_prodname);
			holder.incomeDayView = (TextView) convertView.findViewById(R.id.tv_incomeday);
			holder.incomeAmountView = (TextView) convertView.findViewById(R.id.tv_incomeamount);

			convertView.setTag(holder);
		} else {
			holder = (FundIncomeViewHolder) convertView.getTag();
		}

		// Unchecked cast: an element that is not a FundIncomeListInfo throws ClassCastException.
		FundIncomeListInfo item = (FundIncomeListInfo) list.get(position);

		holder.custNameView.setText(item.getCustName());
		// Customer type 0 shows 机构 and 1 shows 个人; any other code clears the text.
		if ("0".equals(item.getCustType())) {
			holder.custTypeView.setText("机构");
		} else if ("1".equals(item.getCustType())) {
			holder.custTypeView.setText("个人");
		} else {
			holder.custTypeView.setText("");
		}

		holder.depositAcctView.setText(item.getDepositAcct());
		holder.taNoView.setText(item.getTaNo());
		// Name and code are joined by two spaces in a single view.
		holder.prodNameView.setText(item.getProdName() + "  " + item.getProdCode());
		holder.incomeDayView.setText(item.getIncomeDay());
		holder.incomeAmountView.setText(FormatUtils.formatTwoDecimals(item.getIncomeAmount()));

		return convertView;
	}
}
