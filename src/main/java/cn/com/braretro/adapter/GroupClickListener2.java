/*
 * Passes a tap on a store name to the adapter's groupListener.onGroupClick with the group
 * position; groupListener is called unchecked, so it must be set first.
 */
package cn.com.braretro.adapter;

import android.view.View;

class GroupClickListener2 implements View.OnClickListener {
	final ShopCartAdapter host;

	private final int groupPosition;

	GroupClickListener2(ShopCartAdapter host, int groupPosition) {
		this.host = host;
		this.groupPosition = groupPosition;
	}

	@Override
	public void onClick(View v) {
		host.groupListener.onGroupClick(groupPosition);
	}
}
