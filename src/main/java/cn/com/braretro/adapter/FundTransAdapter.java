/*
 * Lists fund transaction records with the product name and code, application number, a business
 * label with its amount, a status label and the update time. getView builds each row once and
 * caches its widgets in a FundTransViewHolder tag. On every bind it maps the business code and the
 * returned transaction state code to fixed Chinese labels. The three extra-info layouts are hidden
 * on every bind.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.braretro.entity.FundTransListInfo;
import cn.com.braretro.util.FormatUtils;

import java.util.ArrayList;

public class FundTransAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Raw list of FundTransListInfo, read by reference on each call.
	 */
	private ArrayList list;

	public FundTransAdapter(Context context, ArrayList list) {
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
		FundTransViewHolder holder = null;
		if (convertView == null) {
			// Inflating with a null root drops the root layout parameters declared in the row XML.
			convertView = LayoutInflater.from(context).inflate(R.layout.common_fundtrans_trans_item, null);
			holder = new FundTransViewHolder(this);

			holder.prodNameView = (TextView) convertView.findViewById(R.id.tv_prodname);
			holder.appsNoView = (TextView) convertView.findViewById(R.id.tv_appsno);
			holder.businessView = (TextView) convertView.findViewById(R.id.tv_business);
			holder.amountView = (TextView) convertView.findViewById(R.id.tv_amount);
			holder.firstExtraView = (TextView) convertView.findViewById(R.id.tv_extra_first);
			holder.secondExtraView = (TextView) convertView.findViewById(R.id.tv_extra_second);
			holder.thirdExtraView = (TextView) convertView.findViewById(R.id.tv_extra_third);
			holder.updateTimeView = (TextView) convertView.findViewById(R.id.tv_updatetime);

			holder.firstExtraLayout = (LinearLayout) convertView.findViewById(R.id.layout_extra_first);
			holder.thirdExtraLayout = (LinearLayout) convertView.findViewById(R.id.layout_extra_third);
			holder.secondExtraLayout = (LinearLayout) convertView.findViewById(R.id.layout_extra_second);

			holder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
			
			convertView.setTag(holder);
		} else {
			holder = (FundTransViewHolder) convertView.getTag();
		}

		// Unchecked cast: an element that is not a FundTransListInfo throws ClassCastException.
		FundTransListInfo item = (FundTransListInfo) list.get(position);

		holder.prodNameView.setText(item.getProdName() + "  " + item.getProdCode());
		holder.appsNoView.setText(item.getAppsNo());

		// Hiding all three extra layouts on every bind keeps a recycled row from showing them.
		holder.firstExtraLayout.setVisibility(View.GONE);
		holder.thirdExtraLayout.setVisibility(View.GONE);
		holder.secondExtraLayout.setVisibility(View.GONE);

		// 交易代码
		if ("22".equals(item.getBusinessCode())) {
			// Code 22 shows 快速购买 with the application amount. Code 98 shows 快速赎回 with the
			// application volume instead. Other codes clear both views.
			holder.businessView.setText("快速购买");
			// Both amounts are formatted to two decimals through FormatUtils.
			holder.amountView.setText(FormatUtils.formatTwoDecimals(item.getApplicationAmount()));
		} else if ("98".equals(item.getBusinessCode())) {
			holder.businessView.setText("快速赎回");
			holder.amountView.setText(FormatUtils.formatTwoDecimals(item.getApplicationvol()));
		} else {
			holder.businessView.setText("");
			holder.amountView.setText("");
		}

		// 交易状态
		String returnTrsState = item.getReturnTrsState();
		// Two-digit state codes 01 to 08 each map to one label; any other code clears the text.
		if ("01".equals(returnTrsState)) {
			// Comparing from the constant side means a null state simply falls through to the
			// cleared text.
			holder.statusView.setText("未上送");
		} else if ("02".equals(returnTrsState)) {
			holder.statusView.setText("已上送");
		} else if ("03".equals(returnTrsState)) {
			holder.statusView.setText("确认接收");
		} else if ("04".equals(returnTrsState)) {
			holder.statusView.setText("确认成功");
		} else if ("05".equals(returnTrsState)) {
			holder.statusView.setText("确认失败");
		} else if ("06".equals(returnTrsState)) {
			holder.statusView.setText("已撤销");
		} else if ("07".equals(returnTrsState)) {
			holder.statusView.setText("部分确认");
		} else if ("08".equals(returnTrsState)) {
			holder.statusView.setText("申请失败");
		} else {
			holder.statusView.setText("");
		}
		
		// The update time is shown exactly as the record supplies it.
		holder.updateTimeView.setText(item.getUptdate());

		return convertView;
	}
}
