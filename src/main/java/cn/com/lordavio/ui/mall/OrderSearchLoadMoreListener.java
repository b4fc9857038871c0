/*
 * Pull-up load-more handler for OrderSearchActivity. While lastIndex exceeds pageIndex, it sets
 * the next start index and calls loadOrders. Otherwise it ends the footer's loading state and
 * shows a toast that there are no more records.
 */
package cn.com.lordavio.ui.mall;

import android.widget.Toast;

import com.melvitix.pullrefreshview.layout.BaseFooterView;
import com.melvitix.pullrefreshview.layout.LoadListener;

import cn.com.braretro.util.ToastUtils;

/**
 * OrderSearchActivity 上拉加载更多监听器。
 */
class OrderSearchLoadMoreListener implements LoadListener {

    final OrderSearchActivity activity;

    OrderSearchLoadMoreListener(OrderSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad(BaseFooterView footerView) {

        if (activity.lastIndex > activity.pageIndex) {
            // For example, pageIndex 1 and pageSize 10 give a currentIndex of 20.
            activity.currentIndex = (activity.pageIndex + 1) * activity.pageSize;
            activity.loadOrders();
            return;
        }

        activity.footerView.finishLoad();
        ToastUtils.showToast(activity.activity, "没有记录了", Toast.LENGTH_SHORT);

    }

}
