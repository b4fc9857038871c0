/*
 * Confirm handler that deletes the order at the activity's clickedPosition. That field is read at
 * confirm time, not when the dialog opens, and cancel does nothing.
 */
package cn.com.lordavio.ui.mall;

import cn.com.braretro.util.DialogActionCallback;

/**
 * OrderRecycleActivity 删除订单确认回调。
 */
class OrderRecycleConfirmCallback implements DialogActionCallback {

    final OrderRecycleActivity activity;

    OrderRecycleConfirmCallback(OrderRecycleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {

        activity.deleteOrder(activity.clickedPosition);

    }

}
