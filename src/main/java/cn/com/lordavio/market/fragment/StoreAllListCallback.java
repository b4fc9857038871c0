/*
 * Handles the reply to a store page request. Both outcomes dismiss the dialog and end the footer's
 * loading state. A reply that passes checkResponseDialog also advances pageNum and appends the
 * parsed products to remmList.
 */
package cn.com.lordavio.market.fragment;

import cn.com.braretro.entity.GoodPrdInfo;
import cn.com.braretro.parser.ShopJsonParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

class StoreAllListCallback implements ResultCallback {
	final StoreAll_ItemFragment fragment;
	
	StoreAllListCallback(StoreAll_ItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(Object arg0) {
		// Failure changes neither pageNum nor remmList, so the next load repeats the same page
		// number.
		fragment.activity.dismissDialog();
		fragment.footer.finishLoad();
	}


	@Override
	public void onSuccess(Object arg0) {
		fragment.activity.dismissDialog();
		JSONObject json = JSON.parseObject(arg0.toString());
		
		if(fragment.activity.checkResponseDialog(json) ) {
			// pageNum rises only on a checked response, so a failed load leaves paging where it
			// was.
			fragment.pageNum++;
			
			ShopJsonParser parser = new ShopJsonParser();
			ArrayList<GoodPrdInfo> info = parser.parseListPrd(json);
			
			// Appends rather than replaces, so rows from earlier pages stay in the grid.
			fragment.remmList.addAll(info);
			fragment.adapter.notifyDataSetChanged();
		}
		// Runs whether or not the check passed, so the footer never stays in its loading state
		// after a reply.
		fragment.footer.finishLoad();
		

	}

}
