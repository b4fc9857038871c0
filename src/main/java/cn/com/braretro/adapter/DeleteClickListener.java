/*
 * Forwards a tap on a cart item's delete button to actionListener.doDeleteGoods, passing the
 * item's positions, the delete button itself and whether the item's check box is ticked.
 */
package cn.com.braretro.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
	final ShopCartAdapter host;

	private final int groupPosition;

	private final int childPosition;

	private final ChildViewHolder holder;

	DeleteClickListener(ShopCartAdapter host, int groupPosition, int childPosition,
			ChildViewHolder holder) {
		this.host = host;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// actionListener is read when the tap arrives; if it is still null, nothing happens.
		if (host.actionListener != null) {
			host.actionListener.doDeleteGoods(groupPosition,
					childPosition, holder.deleteButton,
					holder.selectBox.isChecked());
		}
	}
}
