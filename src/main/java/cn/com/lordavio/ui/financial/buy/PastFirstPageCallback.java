/*
 * Handles the first-page reply for the past-products fragment. The dialog is closed on either
 * outcome, and an accepted reply sets the page counters and builds the list adapter.
 */
package cn.com.lordavio.ui.financial.buy;

import cn.com.braretro.adapter.FinancialInfoAdapter;
import cn.com.braretro.parser.FinancialInfoParser;
import cn.com.braretro.util.DialogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class PastFirstPageCallback implements ResultCallback {
	final FinancliaPastFragment fragment;

	PastFirstPageCallback(FinancliaPastFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(Object data) {
		fragment.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object data) {
		fragment.activity.dismissDialog();
		JSONObject json = JSON.parseObject(data.toString());
		if (fragment.activity.checkResponse(json)) {
			// PageNum and PageCount arrive as strings and are parsed to int here. The fragment's
			// onLoadMoring compares the two to decide whether another page exists.
			fragment.pageNum = Integer.parseInt(json.getString("PageNum"));
			fragment.pageCount = Integer.parseInt(json
					.getString("PageCount"));

			JSONArray array = json.getJSONArray("List");
			if (array.size() > 0) {
				FinancialInfoParser parser = new FinancialInfoParser();
				// This page's rows come from parseFilteredInfoList, while PastNextPageCallback
				// appends rows from parseInfoList.
				fragment.items = parser.parseFilteredInfoList(array);
				fragment.adapter = new FinancialInfoAdapter(
						fragment.getActivity(), fragment.items);
				fragment.listView.setAdapter(fragment.adapter);
			} else {
				// An empty List leaves items and adapter unset and only shows a no-products
				// notice.
				DialogUtils.showNoticeDialog(fragment.getActivity(), "没有理财产品",
						null);
			}
		}
	}
}
