/*
 * Lists loan records as loan_item rows, turning the type and repayment codes into fixed labels and
 * copying the other fields as text. Rows are recycled through the holder stored in each view's
 * tag.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.entity.LoanInfo;
import cn.com.lordavio.market.R;

import java.util.ArrayList;

public class LoanAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;
	
	public LoanAdapter(Context context,ArrayList items){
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
		
		LoanViewHolder viewHolder = null;
		if(convertView == null){

			// A null root means the item layout's own root layout params are dropped, and the list
			// supplies default ones.
			convertView = LayoutInflater.from(context).inflate(R.layout.loan_item, null);

			viewHolder = new LoanViewHolder(this);

			viewHolder.createTimeView = (TextView) convertView.findViewById(R.id.createTimeView);
			viewHolder.loanTypeView = (TextView) convertView.findViewById(R.id.loanTypeView);
			viewHolder.amountView = (TextView) convertView.findViewById(R.id.amountView);
			viewHolder.loanDateView = (TextView) convertView.findViewById(R.id.loanDateView);
			viewHolder.applyNameView = (TextView) convertView.findViewById(R.id.applyNameView);
			viewHolder.backTypeView = (TextView) convertView.findViewById(R.id.backTypeView);
				    
        	convertView.setTag(viewHolder);
		}else{
			viewHolder = (LoanViewHolder)convertView.getTag();
		}

		// Each list element is cast to LoanInfo.
		LoanInfo tempInfo = (LoanInfo) items.get(position);
		viewHolder.createTimeView.setText(tempInfo.getCreateTime());

		// Type code 1 maps to the first label. Any other value gets the second, including null,
		// because the constant is on the left of equals.
		if ("1".equals(tempInfo.getLoanType())) {
			viewHolder.loanTypeView.setText("校园贷");
		} else {
			viewHolder.loanTypeView.setText("薪金贷");
		}

		viewHolder.amountView.setText(tempInfo.getAmount());
		// getLoanDate must not return null, since toString is called on it directly.
		viewHolder.loanDateView.setText(tempInfo.getLoanDate().toString());
		viewHolder.applyNameView.setText(tempInfo.getApplyName());

		// Only type "1" sets the repayment text. Other values clear the view, so a recycled row
		// does not keep the previous row's text.
		if ("1".equals(tempInfo.getLoanBackType())) {
			viewHolder.backTypeView.setText("等额本息");
		} else {
			viewHolder.backTypeView.setText("");
		}

		return convertView;  
	} 
}
