/*
 * Confirm handler for OrdersFragment that passes its stored position to cancelOrder. The position
 * is not rechecked, so it must still index the intended order when confirmed.
 */
package cn.com.lordavio.ui.mall;

import cn.com.braretro.util.DialogActionCallback;

/**
 * OrdersFragment 取消订单回调。
 */
class OrdersFragmentPositionCallback implements DialogActionCallback {

    final OrdersFragment fragment;
    private final int position;

    OrdersFragmentPositionCallback(OrdersFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {

        fragment.cancelOrder(position);

    }

}
