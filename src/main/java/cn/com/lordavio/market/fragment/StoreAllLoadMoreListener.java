package cn.com.lordavio.market.fragment;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.melvitix.pullrefreshview.layout.BaseFooterView;
import com.melvitix.pullrefreshview.layout.LoadListener;

class StoreAllLoadMoreListener implements LoadListener {
	final StoreAll_ItemFragment fragment;
	
	StoreAllLoadMoreListener(StoreAll_ItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore(BaseFooterView arg0) {
		// pageNumber rises only in the list callback after a checked response; offset moves by one
		// pageSize, e.g. 0 to 10.
		if(fragment.totalCount > fragment.pageNumber) {
			fragment.offset = fragment.offset + fragment.pageSize;
			fragment.loadPage();
		} else {
			ToastUtils.showToast(fragment.getActivity(), "没有记录了", Toast.LENGTH_SHORT);
			// No request is sent on this path, so the footer is finished here.
			fragment.footerView.finishLoad();
		}

	}

}
