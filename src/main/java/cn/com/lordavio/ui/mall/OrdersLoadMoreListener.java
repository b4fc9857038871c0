/*
 * Load-more handler for OrdersFragment: while pages remain it advances currentIndex by one page
 * and requests it, otherwise it ends the footer's loading and tells the user there are no more
 * records.
 */
package cn.com.lordavio.ui.mall;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.melvitix.pullrefreshview.layout.BaseFooterView;
import com.melvitix.pullrefreshview.layout.LoadListener;

/**
 * 加载更多监听
 */
class OrdersLoadMoreListener implements LoadListener {
    final OrdersFragment fragment;

    // constructor
    OrdersLoadMoreListener(OrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoad(BaseFooterView footerView) {
        // With pageCount 2, for example, loads are requested while loadedCount is 0 or 1.
        if (fragment.pageCount > fragment.loadedCount) {
            fragment.currentIndex = fragment.currentIndex + fragment.pageSize;
            fragment.loadOrderPage();
        } else {
            fragment.footerView.finishLoad();
            ToastUtils.showToast(fragment.getActivity(), "没有记录了", Toast.LENGTH_SHORT);
        }
    }
}
