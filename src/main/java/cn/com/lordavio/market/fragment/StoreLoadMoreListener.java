/*
 * Load-more handler for the store home grid. It requests the next page while pages remain;
 * otherwise it shows a no-more-records toast and ends the footer's loading.
 */
package cn.com.lordavio.market.fragment;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.melvitix.pullrefreshview.layout.BaseFooterView;
import com.melvitix.pullrefreshview.layout.LoadListener;

final class StoreLoadMoreListener implements LoadListener {

        final StoreHome_PagerFragment fragment;

        StoreLoadMoreListener(StoreHome_PagerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLoad(BaseFooterView baseFooterView) {
            // Request the next page while pages remain, otherwise stop the footer loading
            if (fragment.pageCount > fragment.currentPage) {
                // Incremented before the request so loadNextPage sends the new number. For
                // example, page 2 of 3 requests page 3, and after that 3 > 3 is false so loading
                // stops.
                fragment.currentPage++;
                fragment.loadNextPage();
            }else {
                ToastUtils.showToast(fragment.getActivity(), "没有记录了", Toast.LENGTH_SHORT);
                fragment.footerView.finishLoad();
            }
        }
}
