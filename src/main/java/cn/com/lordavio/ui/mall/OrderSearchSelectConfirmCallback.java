/*
 * Confirm handler that calls OrderSearchActivity.cancelOrder with the position fixed at
 * construction. Cancelling leaves the order list untouched.
 */
package cn.com.lordavio.ui.mall;

import cn.com.braretro.util.DialogActionCallback;

/**
 * OrderSearchActivity 取消订单选项回调。
 */
class OrderSearchSelectConfirmCallback implements DialogActionCallback {

    final OrderSearchActivity activity;
    private final int position;

    OrderSearchSelectConfirmCallback(OrderSearchActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {

        activity.cancelOrder(position);

    }

}
