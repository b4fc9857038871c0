/*
 * Back button handler that finishes OrdersActivity on every click, returning to the screen below
 * it in the task.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;

/**
 * OrdersActivity 返回按钮的点击监听器。
 */
class OrdersBackClickListener implements View.OnClickListener {

    final OrdersActivity activity;

    OrdersBackClickListener(OrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();

    }

}
