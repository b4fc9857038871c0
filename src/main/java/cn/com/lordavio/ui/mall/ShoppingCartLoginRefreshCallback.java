/*
 * Dialog callback that deletes the cart's selected goods through deleteSelected when the user
 * confirms; cancelling does nothing.
 */
package cn.com.lordavio.ui.mall;

import cn.com.braretro.util.DialogActionCallback;

/**
 * 确认后删除选中商品的回调
 */
class ShoppingCartLoginRefreshCallback implements
		DialogActionCallback {
	final MallShoppingCartActivity activity;
	ShoppingCartLoginRefreshCallback(MallShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.deleteSelected();
	}

	@Override
	public void onCancel() {
	}
}
