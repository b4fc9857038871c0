/*
 * Consumes every group click in the orders ExpandableListView, so taps never collapse or expand a
 * group; OrderPageLoadCallback expands groups in code instead.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 订单组点击监听
 */
class OrdersGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final OrdersFragment fragment;

    // constructor
    OrdersGroupClickListener(OrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;// 消费掉，禁止展开
    }

}
