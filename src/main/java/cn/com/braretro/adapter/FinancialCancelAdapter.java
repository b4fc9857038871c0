/*
 * Shows each FinancialInfo of the list in a row inflated from financial_cancel_item with name,
 * getOriginAppSno, applied amount, acceptance method text and date; a FinancialCancelViewHolder in
 * the row's tag keeps the views of recycled rows. Positions serve as item ids and the list is read
 * live, so a change to it should be followed by notifyDataSetChanged.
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
 * Rows of wealth orders that can still be cancelled. The list is kept by reference, and every
 * element must be a FinancialInfo.
 */
public class FinancialCancelAdapter extends BaseAdapter {
	private Context context;
	private ArrayList list;

	public FinancialCancelAdapter(Context context, ArrayList list) {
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
		FinancialCancelViewHolder holder = null;
		// Views are looked up only when a row is inflated; recycled rows reuse those saved in the
		// tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.financial_cancel_item, parent, false);
			holder = new FinancialCancelViewHolder(this);

			holder.nameView = (TextView) convertView.findViewById(R.id.tv_prdname);
			holder.appsNoView = (TextView) convertView.findViewById(R.id.tv_appsno);
			holder.amountView = (TextView) convertView.findViewById(R.id.tv_appamt);
			holder.acceptMethodView = (TextView) convertView.findViewById(R.id.tv_acceptmethod);
			holder.transDateView = (TextView) convertView.findViewById(R.id.tv_transdate);

			convertView.setTag(holder);
		} else {
			holder = (FinancialCancelViewHolder) convertView.getTag();
		}

		// An element that is not a FinancialInfo throws ClassCastException here.
		FinancialInfo item = (FinancialInfo) list.get(position);

		holder.nameView.setText(item.getPrdName());
		// 原申请流水号
		holder.appsNoView.setText(item.getOriginAppSno());
		// 申请金额
		holder.amountView.setText(StringFormatUtils.formatMoneyWithCurrency(item.getAppAmt()));
		// 受理方式
		holder.acceptMethodView.setText(FormatUtils.getOrderTypeText(item.getAcceptMethod()));
		// The raw date goes through StringFormatUtils2.insertDateDashes, as FinancialMyAdapter
		// does for the end date.
		holder.transDateView.setText(StringFormatUtils2.insertDateDashes(item.getTransDate()));

		// All five views are set each time, so no text from a recycled row's old item remains.
		return convertView;
	}
}
