/*
 * Handles the first page of goods search results. It parses the List array into searchResults and
 * installs a new SearchResultAdapter on the grid.
 */
package cn.com.lordavio.market.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.adapter.SearchResultAdapter;
import cn.com.braretro.parser.SearchInfoParser;

class GoodsListDataCallback implements ResultCallback {

	final GoodsListActivity activity;
	
	GoodsListDataCallback(GoodsListActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onFailure(Object val) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object val) {
		activity.activity.dismissDialog();
		JSONObject jsonObject = JSON.parseObject(val.toString());
		if(activity.activity.checkResponse(jsonObject)){
			JSONArray jsonArray = jsonObject.getJSONArray("List");
			// searchResults is replaced outright here, while GoodsListPageCallback appends later
			// pages to it. The position-based click lookup reads from this same field.
			activity.searchResults = new SearchInfoParser()
					.parseSearchInfos(jsonArray);
			activity.gridAdapter = new SearchResultAdapter(activity.activity,
					activity.searchResults);
			activity.gridView.setAdapter(activity.gridAdapter);
		}
	}

}
