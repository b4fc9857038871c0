/*
 * Restore button handler for OrderRecycleActivity. Each click calls restoreSelected directly, with
 * no confirmation dialog in between.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;

/**
 * OrderRecycleActivity 还原按钮监听器。
 */
class OrderRecycleSubmitListener implements View.OnClickListener {

    final OrderRecycleActivity activity;

    OrderRecycleSubmitListener(OrderRecycleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.restoreSelected();

    }

}
