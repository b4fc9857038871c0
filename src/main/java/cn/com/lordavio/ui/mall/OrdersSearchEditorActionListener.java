/*
 * Runs OrdersActivity.searchOrders when the soft keyboard reports its search action and returns
 * true to mark the action consumed. Any other action returns false, so the default handling
 * proceeds.
 */
package cn.com.lordavio.ui.mall;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * OrdersActivity 软键盘回车键的监听器。
 */
class OrdersSearchEditorActionListener implements TextView.OnEditorActionListener {

    final OrdersActivity activity;

    OrdersSearchEditorActionListener(OrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.searchOrders(); // 搜索订单。
            return true;
        }
        return false;

    }

}
