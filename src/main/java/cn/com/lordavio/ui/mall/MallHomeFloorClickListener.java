/*
 * Opens the list for a tapped home floor and passes its FloorName and FloorId, taken from the
 * activity's dataList at the tapped position.
 */
package cn.com.lordavio.ui.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.FloorInfo;
import cn.com.lordavio.market.activity.HomeFloorListActivity;

class MallHomeFloorClickListener implements AdapterView.OnItemClickListener {
	final MallHomeActivity activity;

	MallHomeFloorClickListener(MallHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Bundle bundle = new Bundle();
		// Both values are read from the same FloorInfo, so the name shown on the next page and the
		// id it queries belong to one floor.
		bundle.putString("FloorName", ((FloorInfo) this.activity.dataList
				.get(position)).getFloorName());
		bundle.putString("FloorId", ((FloorInfo) this.activity.dataList.get(
				position)).getFloorId());
		this.activity.startForwardIntent(HomeFloorListActivity.class,
				bundle);
	}
}
