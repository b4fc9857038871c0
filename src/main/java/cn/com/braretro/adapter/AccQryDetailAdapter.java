/*
 * Shows each AccQryDetailInfo of the list in a row inflated from accqry_detail_item; a
 * TextViewHolder in the row's tag keeps the five text views of recycled rows. Positions serve as
 * item ids and the list is read live, so any change to it should be followed by
 * notifyDataSetChanged.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.entity.AccQryDetailInfo;
import cn.com.braretro.util.StringFormatUtils;

import java.util.ArrayList;

/**
 * Rows of account transaction details. The list is kept by reference, and every element must be
 * an AccQryDetailInfo.
 */
public class AccQryDetailAdapter extends BaseAdapter {
	private Context context;
	private ArrayList list;

	public AccQryDetailAdapter(Context context, ArrayList list) {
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
		TextViewHolder holder = null;
		if (convertView == null) {
			// attachToRoot is false: the list adds the row itself, and parent only supplies its
			// layout params.
			convertView = LayoutInflater.from(context).inflate(R.layout.accqry_detail_item, parent, false);
			holder = new TextViewHolder(this);

			holder.firstView = (TextView) convertView.findViewById(R.id.tv_txn_date);
			holder.secondView = (TextView) convertView.findViewById(R.id.tv_txn_summary);
			holder.thirdView = (TextView) convertView.findViewById(R.id.tv_txn_amount);
			holder.fourthView = (TextView) convertView.findViewById(R.id.tv_txn_balance);
			holder.fifthView = (TextView) convertView.findViewById(R.id.tv_txn_currency);

			convertView.setTag(holder);
		} else {
			holder = (TextViewHolder) convertView.getTag();
		}

		// A non-AccQryDetailInfo element throws ClassCastException here. The date and time below
		// are joined by one space, and a null part shows as the text null.
		AccQryDetailInfo item = (AccQryDetailInfo) list.get(position);

		// 交易日期 时间
		holder.firstView.setText(item.getTxnDate() + " " + item.getTxnTime());
		// 摘要
		holder.secondView.setText(item.getSummary());
		// 交易金额 余额
		holder.thirdView.setText(StringFormatUtils.formatMoneyWithCurrency(item.getTxnAmt()));
		holder.fourthView.setText("余额:" + StringFormatUtils.formatMoneyWithCurrency(item.getTxnAcctBalAmt()));
		holder.fifthView.setText(item.getCurrencyDesc());

		// Every field is set on each call, since a recycled row would otherwise still show its old
		// item's text.
		return convertView;
	}
}
