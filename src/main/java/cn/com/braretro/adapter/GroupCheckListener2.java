/*
 * Handles a click on a store's check box: stores the new checked state in the ShopCartInfo, then
 * calls the adapter's checkListener.checkGroup with the group position and that state.
 */
package cn.com.braretro.adapter;

import android.view.View;
import android.widget.CheckBox;

import cn.com.braretro.entity.ShopCartInfo;

class GroupCheckListener2 implements View.OnClickListener {
	final ShopCartAdapter host;

	private final ShopCartInfo shopCart;

	private final int groupPosition;

	GroupCheckListener2(ShopCartAdapter host, ShopCartInfo shopCart, int groupPosition) {
		this.host = host;
		this.shopCart = shopCart;
		this.groupPosition = groupPosition;
	}

	@Override
	public void onClick(View v) {
		shopCart.setStore_checked(((CheckBox) v).isChecked());
		// checkListener is called without a null check, so it must be set before any store box can
		// be clicked.
		host.checkListener.checkGroup(groupPosition,
				((CheckBox) v).isChecked());
	}
}
