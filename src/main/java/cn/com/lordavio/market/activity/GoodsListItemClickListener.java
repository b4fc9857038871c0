/*
 * Opens GoodsDetailActivity for a tapped search result, passing that result's cmseq under the key
 * CMID.
 */
package cn.com.lordavio.market.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.SearchInfo;

class GoodsListItemClickListener implements AdapterView.OnItemClickListener {

	final GoodsListActivity activity;
	
	GoodsListItemClickListener(GoodsListActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		// position indexes searchResults directly, so the grid has to show that list in the same
		// order with no extra leading rows.
		bundle.putSerializable("CMID",
				((SearchInfo) activity.searchResults.get(position)).getCmseq());
		activity.startForwardIntent(
				GoodsDetailActivity.class, bundle);
	}

}
