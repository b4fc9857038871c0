/*
 * Search button handler that calls OrdersActivity.loadAllOrders on each click. The keyboard's
 * search action goes to searchOrders through OrdersSearchEditorActionListener instead.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;

/**
 * OrdersActivity 搜索按钮的点击监听器。
 */
class OrdersSearchButtonListener implements View.OnClickListener {

    final OrdersActivity activity;

    OrdersSearchButtonListener(OrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.loadAllOrders();

    }

}
