/*
 * Load-more handler for the goods favourites grid footer. While productPage is below shopCount it
 * asks the activity for another page; otherwise it shows a toast and ends the footer's load.
 */
package cn.com.lordavio.market.activity;

import android.widget.Toast;

import com.melvitix.pullrefreshview.layout.BaseFooterView;
import com.melvitix.pullrefreshview.layout.LoadListener;

import cn.com.braretro.util.ToastUtils;

class LoadMoreFooterListener implements LoadListener {
    final MineCollectFirstPageCallback callback;

    LoadMoreFooterListener(MineCollectFirstPageCallback mineCollectFirstPageCallback) {
        this.callback = mineCollectFirstPageCallback;
    }

    @Override
    public void onLoad(BaseFooterView basefooterview) {
        // shopCount holds the page total set by MineCollectFirstPageCallback; for example, with
        // productPage 3 and shopCount 3, no request is made.
        if (callback.activity.productPage < callback.activity.shopCount) {
            callback.activity.loadProducts();
            return;
        } else {
            ToastUtils.showToast(callback.activity.activity, "\u6CA1\u6709\u8BB0\u5F55\u4E86", Toast.LENGTH_SHORT);
            // No request runs on this path, so no callback would end the footer's loading state;
            // it has to be ended here.
            callback.activity.footerView.finishLoad();
            return;
        }
    }
}
