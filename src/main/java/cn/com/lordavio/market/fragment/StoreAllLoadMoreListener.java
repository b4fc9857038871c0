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
	public void onLoad(BaseFooterView arg0) {
		// pageNum rises only in the list callback after a checked response; pageOffset moves by one
		// pageSize, e.g. 0 to 10.
		if(fragment.pageCount > fragment.pageNum) {
			fragment.pageOffset = fragment.pageOffset + fragment.pageSize;
			fragment.loadPage();
		} else {
			ToastUtils.showToast(fragment.getActivity(), "没有记录了", Toast.LENGTH_SHORT);
			// No request is sent on this path, so the footer is finished here.
			fragment.footer.finishLoad();
		}

	}

}
