/*
 * Flips the cart's edit-mode select-all flag on each click, shows it on checkAllEdit and lets
 * checkAllStoresEdit apply it.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;

/**
 * 选中全部事件监听
 */
class ShoppingCartEditAllListener implements View.OnClickListener {
	final MallShoppingCartActivity activity ;
	ShoppingCartEditAllListener(
			MallShoppingCartActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		// The new state comes from the activity's flag, not from the box, and the next line brings
		// the box in line with it.
		activity.selectAllEdit = !activity.selectAllEdit;
		activity.checkAllEdit.setChecked(activity.selectAllEdit);
		activity.checkAllStoresEdit();
	}
}
