/*
 * Handles the reply to a load-more page request from AccQuery_DetailListActivity. Every path ends
 * the list's refresh state, and both success and failure dismiss the progress dialog. Only an
 * accepted response appends the parsed "List" rows to the activity's details, increments pageIndex
 * and notifies the adapter.
 */
package cn.com.lordavio.ui.accqry;

import cn.com.braretro.parser.AccQryDetailParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

class DetailListCallback implements ResultCallback {

	final AccQuery_DetailListActivity activity;

	DetailListCallback(AccQuery_DetailListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object response) {
		this.activity.activity.dismissDialog();
		this.activity.listView.onRefreshComplete();
	}

	@Override
	public void onSuccess(Object response) {
		this.activity.activity.dismissDialog();
		JSONObject result = JSON.parseObject(response.toString());
		if (this.activity.activity.checkResponse(result)) {
			JSONArray detailArray = result
					.getJSONArray("List");
			AccQryDetailParser parser = new AccQryDetailParser();
			ArrayList updateDetails = parser.parseAccQryDetails(detailArray);
			this.activity.details.addAll(updateDetails);
			this.activity.listView.onRefreshComplete();
			// pageIndex advances only here on success, so a failed or rejected page is requested
			// again on the next load-more.
			this.activity.pageIndex = this.activity.pageIndex + 1;
			this.activity.adapter.notifyDataSetChanged();
		} else {
			this.activity.listView.onRefreshComplete();
		}
	}
}
