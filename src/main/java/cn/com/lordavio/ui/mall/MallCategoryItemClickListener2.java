/*
 * Opens the goods detail screen for the tapped grid item and passes that item's cmseq under the
 * key CMID.
 */
package cn.com.lordavio.ui.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.SearchInfo;
import cn.com.lordavio.market.activity.GoodsDetailActivity;

class MallCategoryItemClickListener2 implements AdapterView.OnItemClickListener {
	final MallCategoryActivity activity;

	MallCategoryItemClickListener2(MallCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Bundle bundle = new Bundle();
		// The tapped position indexes the activity's goodsList directly, so the grid's items must
		// line up one to one with that list.
		bundle
				.putSerializable("CMID", ((SearchInfo) this.activity.goodsList.get(position))
						.getCmseq());
		this.activity.startForwardIntent(GoodsDetailActivity.class, bundle);
	}
}
