/*
 * Delete-confirmation callback: onConfirm hands its stored group position to
 * OrdersFragment.deleteOrder, onCancel leaves everything unchanged.
 */
package cn.com.lordavio.ui.mall;

import cn.com.braretro.util.DialogActionCallback;

/**
 * 删除订单对话框监听
 */
class OrderDeleteDialogListener implements DialogActionCallback {
    final OrdersFragment fragment;
    /**
     * Captured at construction, so the order list must not be reordered while the dialog is open.
     */
    private final int position;

    // constructor
    OrderDeleteDialogListener(OrdersFragment fragment, int groupPosition) {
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
