/*
 * Confirmation-dialog callback holding a group position; confirming calls
 * OrdersFragment.deleteOrder with it and cancelling does nothing.
 */
package cn.com.lordavio.ui.mall;

import cn.com.braretro.util.DialogActionCallback;

/**
 * 取消订单对话框监听
 */
class OrderCancelDialogListener implements DialogActionCallback {
    final OrdersFragment fragment;
    /**
     * Group index in the fragment's order list, fixed when the dialog is built.
     */
    private final int position;

    // constructor
    OrderCancelDialogListener(OrdersFragment fragment, int groupPosition) {
        this.fragment = fragment;
        position = groupPosition;
    }

    @Override
    public void onConfirm() {
        fragment.deleteOrder(position);
    }

    @Override
    public void onCancel() {
    }

}
