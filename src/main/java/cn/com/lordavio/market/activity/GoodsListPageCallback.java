/*
 * Handles a load-more reply for the goods list. It appends the new page to searchResults and ends
 * the footer's loading state.
 */
package cn.com.lordavio.market.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.entity.SearchInfo;
import cn.com.braretro.parser.SearchInfoParser;

import java.util.ArrayList;

class GoodsListPageCallback implements ResultCallback {

	final GoodsListActivity activity;
	
	GoodsListPageCallback(GoodsListActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onFailure(Object val) {
		activity.activity.dismissDialog();
		// This undoes the offset step taken by GoodsListLoadMoreListener, so the next pull asks
		// for the same page again. With pageSize 20, an offset of 40 goes back to 20.
		activity.currentIndex -= activity.pageSize;
		activity.footerView.finishLoad();
	}

	@Override
	public void onSuccess(Object val) {
		activity.activity.dismissDialog();
		JSONObject jsonObject = JSON.parseObject(val.toString());
		if(activity.activity.checkResponse(jsonObject)){
			// pageIndex advances only on a passing response, so the maxPageIndex comparison counts
			// only pages that actually arrived.
			activity.pageIndex++;
			JSONArray jsonArray = jsonObject.getJSONArray("List");
			ArrayList<SearchInfo> searchResults = new SearchInfoParser()
					.parseSearchInfos(jsonArray);
			activity.searchResults.addAll(searchResults);
			// Rows are appended to the list the adapter already holds, so a notify is enough.
			activity.gridAdapter.notifyDataSetChanged();
			activity.footerView.finishLoad();
		}
	}

}
