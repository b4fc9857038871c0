/*
 * Confirm handler for OrdersFragment that calls deleteOrder with the group position fixed at
 * construction. onCancel does nothing, so a dismissed dialog leaves the fragment unchanged.
 */
package cn.com.lordavio.ui.mall;

import cn.com.braretro.util.DialogActionCallback;

/**
 * OrdersFragment 删除订单回调。
 */
class OrdersFragmentActionCallback implements DialogActionCallback {

    final OrdersFragment fragment;
    private final int position;

    OrdersFragmentActionCallback(OrdersFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {

        fragment.deleteOrder(position);

    }

}
