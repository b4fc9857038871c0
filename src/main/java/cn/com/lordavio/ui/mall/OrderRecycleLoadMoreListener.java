package cn.com.lordavio.ui.mall;

import android.widget.Toast;

import com.melvitix.pullrefreshview.layout.BaseFooterView;
import com.melvitix.pullrefreshview.layout.LoadListener;

import cn.com.braretro.util.ToastUtils;

/**
 * OrderRecycleActivity 上拉加载更多监听器。
 */
class OrderRecycleLoadMoreListener implements LoadListener {

    final OrderRecycleActivity activity;

    OrderRecycleLoadMoreListener(OrderRecycleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad(BaseFooterView footerView) {

        // More pages remain while lastIndex exceeds pageNumber, which only
        // OrderRecycleListCallback increments after an accepted response.
        if (activity.lastIndex > activity.pageNumber) {
            // The start index follows the pages already accepted after the first, e.g. 10 when
            // none has been added yet and pageSize is 10.
            activity.currentIndex = (activity.pageNumber + 1) * activity.pageSize;
            activity.loadOrders();
            return;
        }

        // On the last page no request is made, but the footer's loading state must still be ended
        // here.
        activity.footerView.finishLoad();
        ToastUtils.showToast(activity, "没有记录了", Toast.LENGTH_SHORT);

    }

}
