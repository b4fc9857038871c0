/*
 * Lists the finished order items, one row each, showing the order number and the status text from
 * FormatUtils.getPaymentResultText. Status "0" keeps the layout's own text style, while any other
 * status is drawn red and fake-bold. Because rows are recycled, every bind sets the style one way
 * or the other, restoring defaults captured once from the first inflated row.
 */
package cn.com.lordavio.market.activity;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.entity.OrderItemInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.market.R;

class OrderItemAdapter extends BaseAdapter {
	final GoodBuyFinishActivity activity;
	/**
	 * Null until getView inflates its first row, then fixed for the adapter's lifetime.
	 */
	private ColorStateList defaultStatusColors;
	private boolean defaultStatusFakeBold;
	
	OrderItemAdapter(GoodBuyFinishActivity activity){
		this.activity=activity;
	}

	@Override
	public int getCount() {
		return activity.itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderItemViewHolder holder;
		if(convertView==null){
			convertView = LayoutInflater.from(activity.activity).inflate(R.layout.payment_resp_item, parent, false);
			holder = new OrderItemViewHolder(this);
			holder.orderNoText=(TextView)convertView.findViewById(R.id.text_orderno);
			holder.statusText=(TextView)convertView.findViewById(R.id.status_text);
			if(defaultStatusColors==null){
				defaultStatusColors=holder.statusText.getTextColors();
				defaultStatusFakeBold=holder.statusText.getPaint().isFakeBoldText();
			}
			convertView.setTag(holder);
		}else{
			holder=(OrderItemViewHolder) convertView.getTag();
		}
		holder.orderNoText.setText(((OrderItemInfo) activity.itemList.get(position)).getOrderno());
		String orderStatus=((OrderItemInfo) activity.itemList.get(position)).getTransstatus();
		holder.statusText.setText(FormatUtils.getPaymentResultText(orderStatus));
		// Example: a recycled row that showed a non-"0" order in red gets the captured colours and
		// bold flag back when bound to a "0" item.
		if(!"0".equals(orderStatus)){
			holder.statusText.setTextColor(0xffff0000);
			holder.statusText.getPaint().setFakeBoldText(true);
		}else{
			holder.statusText.setTextColor(defaultStatusColors);
			holder.statusText.getPaint().setFakeBoldText(defaultStatusFakeBold);
		}
		return convertView;
	}
}
