/*
 * Handles a click on a cart item's check box. It copies the box's new checked state into the
 * CarBeanInfo and the holder's selectBox, then reports group, child and state to the adapter's
 * checkListener when one is set.
 */
package cn.com.braretro.adapter;

import android.view.View;
import android.widget.CheckBox;

import cn.com.braretro.entity.CarBeanInfo;

class ChildCheckListener implements View.OnClickListener {
	final ShopCartAdapter host;

	private final CarBeanInfo carBean;

	private final ChildViewHolder holder;

	private final int groupPosition;

	private final int childPosition;

	ChildCheckListener(ShopCartAdapter host, CarBeanInfo carBean, ChildViewHolder holder,
			int groupPosition, int childPosition) {
		this.host = host;
		this.carBean = carBean;
		this.holder = holder;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}

	@Override
	public void onClick(View v) {
		// The bean is updated before the listener runs, so checkChild sees data that already
		// matches the box.
		carBean.setIs_checked(((CheckBox) v).isChecked());
		holder.selectBox.setChecked(((CheckBox) v).isChecked());
		if (host.checkListener != null) {
			host.checkListener.checkChild(groupPosition,
					childPosition, ((CheckBox) v).isChecked());
		}

	}
}
