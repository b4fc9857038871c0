/*
 * Dialog callback for the batch delete: confirming calls OrderRecycleActivity.deleteSelected
 * through the listener that opened the dialog, and cancelling does nothing.
 */
package cn.com.lordavio.ui.mall;

import cn.com.braretro.util.DialogActionCallback;

/**
 * OrderRecycleActivity 删除订单确认回调。
 */
class DeleteOrderConfirmCallback implements DialogActionCallback {

    final DeleteOrderClickListener listener;

    DeleteOrderConfirmCallback(DeleteOrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {

        listener.activity.deleteSelected();

    }

}
