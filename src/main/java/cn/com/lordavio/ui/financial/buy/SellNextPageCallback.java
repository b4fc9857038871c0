/*
 * Appends a further page to the product list. The reply's List is parsed and added to the
 * fragment's items, then the loading indicator is ended and the adapter notified.
 */
package cn.com.lordavio.ui.financial.buy;

import cn.com.braretro.parser.FinancialInfoParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

class SellNextPageCallback implements ResultCallback {

	final FinancliaSellFragment fragment;

	SellNextPageCallback(FinancliaSellFragment f) {
		fragment = f;
	}

	@Override
	public void onFailure(Object data) {
		fragment.activity.dismissDialog();
		// The indicator is also ended on failure, so the list doesn't stay in its loading state.
		fragment.listView.onRefreshComplete();
	}

	@Override
	public void onSuccess(Object data) {
		fragment.activity.dismissDialog();
		JSONObject json = JSON.parseObject(data.toString());
		JSONArray array = json.getJSONArray("List");
		// This callback does not call checkResponse. A reply without a List array just ends the
		// indicator and leaves items unchanged.
		if (array == null) {
			fragment.listView.onRefreshComplete();
			return;
		}

		FinancialInfoParser parser = new FinancialInfoParser();
		ArrayList moreItems = parser.parseInfoList(array);
		fragment.items.addAll(moreItems);

		fragment.listView.onRefreshComplete();
		fragment.adapter.notifyDataSetChanged();

	}

}
