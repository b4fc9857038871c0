/*
 * Handles a row's delete click by reading the seq of the item at the captured position and posting
 * a cancel request of type product through the activity. It shows the activity's dialog first, and
 * DeleteResponseCallback dismisses it when the request ends.
 */
package cn.com.braretro.adapter;

import android.view.View;

import cn.com.braretro.entity.ShopGoodsCollectionInfo;

import java.util.HashMap;

class CollectionDeleteListener implements View.OnClickListener {
	
	final CollectionAdapter adapter;
	private final int position;
	
	CollectionDeleteListener(CollectionAdapter adapter, int position){
		this.adapter=adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String seq = ((ShopGoodsCollectionInfo)(adapter.items.get(position))).getSeq();
		deleteCollection(seq);
	}

	private void deleteCollection(String seq) {
		String url = "https://mall.example/portal/MystoreCancle.do";
		HashMap param = new HashMap();
		param.put("type", "product");
		param.put("seq", seq);
		adapter.activity.showDialog();
		adapter.activity.requestPost(url, param, new DeleteResponseCallback(this,position));
	}

}
