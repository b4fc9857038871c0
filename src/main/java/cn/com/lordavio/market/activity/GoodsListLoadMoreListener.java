/*
 * Load-more handler for the goods list. While pages remain, it advances the offset one page and
 * requests it. Otherwise it shows a "no more records" toast and ends the footer's loading.
 */
package cn.com.lordavio.market.activity;

import android.widget.Toast;

import com.melvitix.pullrefreshview.layout.BaseFooterView;
import com.melvitix.pullrefreshview.layout.LoadListener;

import cn.com.braretro.util.ToastUtils;

class GoodsListLoadMoreListener implements LoadListener {

	final GoodsListActivity activity;
	
	GoodsListLoadMoreListener(GoodsListActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onLoad(BaseFooterView loadView) {
		if (activity.maxPageIndex > activity.pageIndex) {
			// currentIndex moves before loadPage runs, and GoodsListPageCallback moves it back if
			// the request fails.
			activity.currentIndex += activity.pageSize;
			activity.loadPage();
		} else {
			ToastUtils.showToast(activity.activity, "没有记录了", Toast.LENGTH_SHORT);
			activity.footerView.finishLoad();
		}
	}

}
