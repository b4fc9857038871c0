package cn.com.lordavio.ui.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.FloorInfo;
import cn.com.lordavio.market.activity.HomeFloorListActivity;

class MallHomeFloorClickListener implements AdapterView.OnItemClickListener {
	final MallHomeActivity activity;

	MallHomeFloorClickListener(MallHomeActivity paramMallHomeActivity) {
		this.activity = paramMallHomeActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		Bundle localBundle = new Bundle();
		localBundle.putString("FloorName", ((FloorInfo) this.activity.dataList
				.get(paramInt)).getFloorName());
		localBundle.putString("FloorId", ((FloorInfo) this.activity.dataList.get(
				paramInt)).getFloorId());
		this.activity.startForwardIntent(HomeFloorListActivity.class,
				localBundle);
	}
}
