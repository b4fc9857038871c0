/*
 * Shows each FinancialInfo of the list in a row inflated from financial_my_item with name, code,
 * plan income, held amount and end date; a FinancialMyViewHolder in the row's tag keeps the views
 * of recycled rows. Positions serve as item ids and the list is read live, so a change should be
 * followed by notifyDataSetChanged.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.util.StringFormatUtils2;

import java.util.ArrayList;

/**
 * Rows of the customer's wealth products. The list is kept by reference, and every element must
 * be a FinancialInfo.
 */
public class FinancialMyAdapter extends BaseAdapter {
	private Context context;
	private ArrayList list;

	public FinancialMyAdapter(Context context, ArrayList list) {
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
		FinancialMyViewHolder holder = null;
		// Only a newly inflated row has its views looked up; a recycled one takes them from its
		// tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.financial_my_item, parent, false);
			holder = new FinancialMyViewHolder(this);

			holder.nameView = (TextView) convertView.findViewById(R.id.tv_prdname);
			holder.codeView = (TextView) convertView.findViewById(R.id.tv_prdcode);
			holder.incomeView = (TextView) convertView.findViewById(R.id.tv_planincome);
			holder.amountView = (TextView) convertView.findViewById(R.id.tv_prdamt);
			holder.endDateView = (TextView) convertView.findViewById(R.id.tv_enddate);

			convertView.setTag(holder);
		} else {
			holder = (FinancialMyViewHolder) convertView.getTag();
		}

		// ClassCastException here if the element is not a FinancialInfo.
		FinancialInfo item = (FinancialInfo) list.get(position);

		holder.nameView.setText(item.getPrdName());
		// The plan income below gets its percent sign appended after FormatUtils.formatTwoDecimals
		// and is not scaled by 100 here.
		holder.codeView.setText(item.getPrdCode());
		// 预期收益率
		holder.incomeView.setText(FormatUtils.formatTwoDecimals(item.getPlanIncome()) + "%");
		// 持有金额
		holder.amountView.setText(StringFormatUtils.formatMoneyWithCurrency(item.getPrdAmt()));
		// 到期日
		holder.endDateView.setText(StringFormatUtils2.insertDateDashes(item.getPrdEndDate()));

		return convertView;
	}
}
