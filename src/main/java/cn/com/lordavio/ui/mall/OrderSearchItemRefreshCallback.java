/*
 * On confirm, asks OrderSearchActivity to delete the order at the position fixed when this
 * callback was built. Cancel is a no-op.
 */
package cn.com.lordavio.ui.mall;

import cn.com.braretro.util.DialogActionCallback;

/**
 * OrderSearchActivity 删除订单确认回调。
 */
class OrderSearchItemRefreshCallback implements DialogActionCallback {

    final OrderSearchActivity activity;
    private final int position;

    OrderSearchItemRefreshCallback(OrderSearchActivity activity, int position) {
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
