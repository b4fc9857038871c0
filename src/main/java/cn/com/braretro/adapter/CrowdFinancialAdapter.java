/*
 * Shows crowd-funded financial products, one row per CrowdFinancialInfo in items. Each row view is
 * inflated once, and its text views are kept in a CrowdFinancialHolder stored as the view's tag,
 * so recycled rows skip the lookups. getView writes the yield with a percent sign, the term, the
 * name and a sale period built from the begin and end dates. It also splits the minimum purchase
 * into a number and a unit.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.entity.CrowdFinancialInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils2;
import cn.com.lordavio.R;

import java.util.ArrayList;

/**
 * 众筹理财产品列表
 * */
public class CrowdFinancialAdapter extends BaseAdapter{

	private ArrayList items;
	private Context context;
	
	public CrowdFinancialAdapter(Context context, ArrayList items){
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
		// Ids are just positions, so they change whenever items changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CrowdFinancialHolder holder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.crowd_financial_item, parent, false);
			holder = new CrowdFinancialHolder(this);
			holder.incomeView = (TextView) convertView.findViewById(R.id.crowd_financial_income_view);
			holder.minAmountView = (TextView) convertView.findViewById(R.id.crowd_financial_min_amount_view);
			holder.periodView = (TextView) convertView.findViewById(R.id.crowd_financial_period_view);
			holder.productNameView = (TextView) convertView.findViewById(R.id.crowd_financial_product_name_view);
			holder.labelView = (TextView) convertView.findViewById(R.id.crowd_financial_label_view);
			holder.saleDateView = (TextView) convertView.findViewById(R.id.crowd_financial_sale_date_view);
			holder.unitView = (TextView) convertView.findViewById(R.id.crowd_financial_unit_view);
			convertView.setTag(holder);
		}else{
			// A reused row must come from this adapter's layout, because its tag is cast to
			// CrowdFinancialHolder.
			holder = (CrowdFinancialHolder) convertView.getTag();
		}
		
		CrowdFinancialInfo info = (CrowdFinancialInfo) items.get(position);
		holder.incomeView.setText(FormatUtils.formatTwoDecimals(info.getIncome()) + "%");
		holder.periodView.setText(info.getPrdDay());
		holder.productNameView.setText(info.getPrdName());
		
		String start = StringFormatUtils2.insertDateDashes(info.getColBeginDate());
		String end = StringFormatUtils2.insertDateDashes(info.getColEndDate());
		holder.saleDateView.setText("销售日期:  " + start + "---" + end);
		
		// Amounts below 10000 are shown as given, with the unit 元. A null or
		// non-numeric amount throws.
		if(Double.parseDouble(info.getMinBuyAmt()) < 10000){
			holder.minAmountView.setText(info.getMinBuyAmt());
			holder.unitView.setText("元");
		}else{
			// From 10000 up, the amount is formatted by toChineseMoneyWithCents. The last
			// character of that text is taken as the unit and moved into unitView with 元 appended;
			// everything before it becomes the number.
			String amount = FormatUtils.toChineseMoneyWithCents(info.getMinBuyAmt());
			// Splitting 1百万 by the rule below would give 1百 and 万元, so this case is shown as 100
			// with the unit 万元 instead.
			if(amount.equals("1百万")){
				holder.minAmountView.setText("100");
				holder.unitView.setText("万元");
			}else{
				holder.minAmountView.setText(amount.substring(0, amount.length() - 1));
				holder.unitView.setText(amount.substring(amount.length() - 1, amount.length()) + "元");
			}
		}
		
		return convertView;
	}
}
