/*
 * Supplies one row for each entry of the delivery-way activity's sendTypeList, showing the express
 * name and hiding the arrow view. Rows are recycled through a view holder that is stored as the
 * view's tag.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.entity.SendTypeInfo;
import cn.com.lordavio.R;

class DeliverWayAdapter extends BaseAdapter {
	final OrderDeliverWayActivity activity;
	
	DeliverWayAdapter(OrderDeliverWayActivity activity)
	{
		super();
		this.activity=activity;
	}
	
	@Override
	public int getCount() {
		// The count is read from the activity's list on every call, so after sendTypeList changes,
		// notifyDataSetChanged is needed for the list view to follow.
		return activity.sendTypeList.size();
	}

	@Override
	public Object getItem(int ip) {
		return activity.sendTypeList.get(ip);
	}

	@Override
	public long getItemId(int ip) {
		return ip;
	}

	@Override
	public View getView(int ip, View iv, ViewGroup vg) {
		View convertView = iv;
		DeliverWayViewHolder holder = null;
		// A null iv means there is no recycled row. The row is then inflated once and its two
		// TextViews are cached in the tag, so they are not looked up again on every scroll.
		if (iv == null) {
			holder = new DeliverWayViewHolder(this);
			convertView = activity.getLayoutInflater().inflate(R.layout.deliver_way_list_layout, vg, false);
			holder.expressNameView = (TextView) convertView.findViewById(R.id.deliver_way_text);
			
			holder.arrowView = (TextView) convertView.findViewById(R.id.deliver_way_arrow);
			convertView.setTag(holder);
		} else {
			holder = (DeliverWayViewHolder) convertView.getTag();
		}
		SendTypeInfo info = activity.sendTypeList.get(ip);
		holder.expressNameView.setText(info.getExpressName());
		// Visibility is set on every bind because a recycled row keeps whatever visibility it had
		// before.
		holder.arrowView.setVisibility(View.GONE);
		
		return convertView;
	}
}
