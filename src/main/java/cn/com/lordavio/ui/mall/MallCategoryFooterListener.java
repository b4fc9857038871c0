/*
 * Handles a pull-up on the goods footer. While pages remain, it advances the offset and asks the
 * activity for more goods. Otherwise it shows a toast and ends the footer's loading state.
 */
package cn.com.lordavio.ui.mall;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.melvitix.pullrefreshview.layout.BaseFooterView;
import com.melvitix.pullrefreshview.layout.LoadListener;

class MallCategoryFooterListener implements LoadListener {
	final MallCategoryActivity activity;

	 MallCategoryFooterListener(MallCategoryActivity activity)
	  {
	    this.activity = activity;
	  }

	@Override
	public void onLoad(BaseFooterView footerView) {
		// On the load path the footer is not finished here; the more-goods callback ends it after
		// the request returns.
		if (this.activity.lastIndex > this.activity.pageNumber) {
			MallCategoryActivity categoryActivity = this.activity;
			categoryActivity.currentIndex = (categoryActivity.currentIndex + this.activity.pageSize);
			this.activity.loadMoreGoods();
			return;
		} else
			ToastUtils.showToast(this.activity.activity, "", Toast.LENGTH_SHORT);
		this.activity.footerView.finishLoad();
	}
}
