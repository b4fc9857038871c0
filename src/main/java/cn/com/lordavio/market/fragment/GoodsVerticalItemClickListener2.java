/*
 * Opens the detail screen for a tapped hotList item. It puts the item's CmID under "CMID",
 * finishes the host activity and starts GoodsDetail2Activity, the same steps as
 * GoodsVerticalItemClickListener.
 */
package cn.com.lordavio.market.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.GoodsInfo;
import cn.com.lordavio.market.activity.GoodsDetail2Activity;

class GoodsVerticalItemClickListener2 implements AdapterView.OnItemClickListener {
	final GoodsVerticalFragment fragment;
	
	GoodsVerticalItemClickListener2(GoodsVerticalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(android.widget.AdapterView<?> arg0, View arg1,
			int index, long arg3) {
		// The position indexes hotList directly, so hotList must match the adapter it backs.
		GoodsInfo info = (GoodsInfo) fragment.hotList.get(index);
		String cmId = info.getCmID();
		Bundle bundle = new Bundle();
		bundle.putSerializable("CMID", cmId);
		fragment.getActivity().finish();
		fragment.startForwardIntent(GoodsDetail2Activity.class , bundle);
		
	}

}
