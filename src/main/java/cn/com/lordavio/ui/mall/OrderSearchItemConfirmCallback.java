/*
 * Dialog callback holding one group position, fixed at construction. Confirming calls
 * OrderSearchActivity.deleteOrder with that position, and cancelling leaves everything unchanged.
 */
package cn.com.lordavio.ui.mall;

import cn.com.braretro.util.DialogActionCallback;

/**
 * OrderSearchActivity 删除订单项回调。
 */
class OrderSearchItemConfirmCallback implements DialogActionCallback {

    final OrderSearchActivity activity;
    private final int position;

    OrderSearchItemConfirmCallback(OrderSearchActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {

        activity.deleteOrder(position);

    }
}
