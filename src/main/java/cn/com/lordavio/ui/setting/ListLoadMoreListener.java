package cn.com.lordavio.ui.setting;

import android.widget.Toast;

import java.util.HashMap;

import cn.com.braretro.util.LoadMoreListener;
import cn.com.braretro.util.ToastUtils;

/**
 * 加载更多基本信息的监听类
 */
class ListLoadMoreListener implements LoadMoreListener {
    final NewListActivity owner;

    ListLoadMoreListener(NewListActivity activity) {
        this.owner = activity;
    }

    /**
     * recordNumber and currentIndex are sent as decimal strings.
     * onLoadMoring advances currentIndex by pageSize first.
     */
    private void loadPage() {
        HashMap map = new HashMap();
        map.put("recordNumber", new StringBuilder(String.valueOf(owner.recordNumber)).toString());
        map.put("currentIndex", new StringBuilder(String.valueOf(owner.currentIndex)).toString());
        owner.activity.requestPost("https://portal.example/portal/MarketInfoQryList.do", map,
                new RecordPageCallback(this));
    }

    @Override
    public void onLoadMoring() {
        // Another page is requested only while pageCount exceeds currentPage. Otherwise the
        // loading footer ends and the user is told there are no more records.
        if (owner.pageCount > owner.currentPage) {
            owner.currentIndex += owner.pageSize;
            loadPage();
        } else {
            owner.refreshListView.onRefreshComplete();
            ToastUtils.showToast(owner, "没有记录了", Toast.LENGTH_SHORT);
        }
    }
}
