/*
 * Opens product detail for a tapped store grid item. It takes the item at that position in
 * remmList, stores its getCmSeq value under "CMID" and starts GoodsDetailActivity. Unlike the
 * goods list listeners, it does not finish the host activity.
 */
package cn.com.lordavio.market.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.GoodPrdInfo;
import cn.com.lordavio.market.activity.GoodsDetailActivity;

class StoreAllItemClickListener implements AdapterView.OnItemClickListener {
	final StoreAll_ItemFragment fragment;
	
	StoreAllItemClickListener(StoreAll_ItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
		// The position indexes remmList directly, so the list must match the adapter order.
		GoodPrdInfo data = (GoodPrdInfo) fragment.remmList.get(index);
		String cmId = data.getCmSeq();
		Bundle bundle = new Bundle();
		bundle.putSerializable("CMID", cmId);
		fragment.startForwardIntent(GoodsDetailActivity.class , bundle);
	}

}
