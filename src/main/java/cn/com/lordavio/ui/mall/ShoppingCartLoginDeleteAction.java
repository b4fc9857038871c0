package cn.com.lordavio.ui.mall;

import cn.com.braretro.entity.CarBeanInfo;
import cn.com.braretro.util.DialogActionCallback;

/*
 * 确认删除购物车商品的回调
 */
class ShoppingCartLoginDeleteAction implements DialogActionCallback {
	final MallShoppingCartActivity activity;
	/**
	 * Item, position and quantity are fixed when the dialog is built and passed unchanged to
	 * deleteGoods on confirm.
	 */
	private final CarBeanInfo carInfo;
	private final int position;
	private final int quantity;
	
	ShoppingCartLoginDeleteAction(MallShoppingCartActivity activity, CarBeanInfo carInfo, int position, int quantity) {
		this.activity = activity;
		this.carInfo = carInfo;
		this.position = position;
		this.quantity = quantity;
	}
	@Override
	public void onConfirm() {
		activity.deleteGoods(carInfo, position, quantity);
	}

	@Override
	public void onCancel() {

	}
}
