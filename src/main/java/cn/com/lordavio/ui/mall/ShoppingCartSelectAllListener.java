/*
 * Flips the cart's normal-mode select-all flag on each click, shows it on checkAllNormal and lets
 * checkAllStoresNormal apply it to every store.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;

/**
 * 选中全部事件监听
 */
class ShoppingCartSelectAllListener implements View.OnClickListener {
	final MallShoppingCartActivity activity ;
	ShoppingCartSelectAllListener(
			MallShoppingCartActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		// The new state comes from the activity's flag rather than the box, so the box follows the
		// flag.
		activity.selectAllNormal = !activity.selectAllNormal;
		activity.checkAllNormal.setChecked(activity.selectAllNormal);
		activity.checkAllStoresNormal();
	}
}
