/*
 * Forwards a tap on a cart item's plus button to actionListener.doIncrease, passing the item's
 * positions, its quantity EditText and whether its check box is ticked.
 */
package cn.com.braretro.adapter;

import android.view.View;

class IncreaseClickListener implements View.OnClickListener {
	final ShopCartAdapter host;

	private final int groupPosition;

	private final int childPosition;

	private final ChildViewHolder holder;

	IncreaseClickListener(ShopCartAdapter host, int groupPosition, int childPosition,
			ChildViewHolder holder) {
		this.host = host;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// actionListener is read at click time, so one set after binding still applies; with none
		// set, the tap is ignored.
		if (host.actionListener != null) {
			host.actionListener.doIncrease(groupPosition, childPosition,
					holder.quantityInput, holder.selectBox.isChecked());
		}
	}
}
