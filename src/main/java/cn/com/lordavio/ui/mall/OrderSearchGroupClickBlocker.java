/*
 * Group click listener that always returns true, which marks every group click as handled. As a
 * result, tapping a group header never expands or collapses it.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * OrderSearchActivity 订单组点击状态拦截。
 */
class OrderSearchGroupClickBlocker implements ExpandableListView.OnGroupClickListener {

    final OrderSearchActivity activity;

    OrderSearchGroupClickBlocker(OrderSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

        return true;
    }

}
