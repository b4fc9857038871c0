/*
 * Asks the user to confirm a batch delete in OrderRecycleActivity. Only a confirm in the dialog
 * reaches deleteSelected, through DeleteOrderConfirmCallback.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;

import cn.com.braretro.util.DialogUtils;

/**
 * OrderRecycleActivity 批量删除按钮监听器。
 */
class DeleteOrderClickListener implements View.OnClickListener {

    final OrderRecycleActivity activity;

    DeleteOrderClickListener(OrderRecycleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        DialogUtils.showConfirmDialog(activity.activity, "你确定要删除订单",
                new DeleteOrderConfirmCallback(this));

    }

}
