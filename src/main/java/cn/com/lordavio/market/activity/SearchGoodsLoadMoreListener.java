/*
 * Load-more handler for the store goods search footer. While pages remain it advances pageNum and
 * loads; otherwise it shows a toast and ends the load.
 */
package cn.com.lordavio.market.activity;

import android.widget.Toast;

import com.melvitix.pullrefreshview.layout.BaseFooterView;
import com.melvitix.pullrefreshview.layout.LoadListener;

import cn.com.braretro.util.ToastUtils;

class SearchGoodsLoadMoreListener implements LoadListener {
    final StoreSearchGoodsActivity activity;

    SearchGoodsLoadMoreListener(StoreSearchGoodsActivity storesearchgoodsactivity) {
        activity = storesearchgoodsactivity;
    }

    @Override
    public void onLoad(BaseFooterView basefooterview) {
        // pageNum is raised before loadResults runs: at pageNum 1 of pageCount 3 the load uses 2,
        // and at 3 nothing is requested. SearchGoodsLoadCallback lowers it again on failure.
        if (activity.pageCount > activity.pageNum) {
            activity.pageNum = 1 + activity.pageNum;
            activity.loadResults();
            return;
        } else {
            ToastUtils.showToast(activity.activity, "\u6CA1\u6709\u8BB0\u5F55\u4E86", Toast.LENGTH_SHORT);
            activity.footerView.finishLoad();
            return;
        }
    }
}
