/*
 * Cancel does nothing, and confirm passes the stored group position to
 * OrderSearchActivity.deleteOrder. That index must still match the intended order when the user
 * confirms.
 */
package cn.com.lordavio.ui.mall;

import cn.com.braretro.util.DialogActionCallback;

/**
 * OrderSearchActivity 删除订单确认回调。
 */
class OrderSearchItemReloadCallback implements DialogActionCallback {

    final OrderSearchActivity activity;
    private final int position;

    OrderSearchItemReloadCallback(OrderSearchActivity activity, int position) {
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
