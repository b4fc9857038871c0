/*
 * Handles the reply to the notice-list request of MyInvestFragment. Once checkResponse passes, it
 * starts loadMarketInfo. It then parses a non-empty List array into newsList and shows moreLayout,
 * or hides moreLayout when the array is empty. newsList is stored on the fragment, not displayed
 * here.
 */
package cn.com.lordavio.ui;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.parser.NoticeParser;

class MyInvestListCallback implements ResultCallback {
	final MyInvestFragment fragment;
	MyInvestListCallback(MyInvestFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onFailure(Object o) {
		this.fragment.activity.dismissDialog();
	}
	@Override
	public void onSuccess(Object o) {
		this.fragment.activity.dismissDialog();
		JSONObject data = JSON.parseObject(o.toString());
		boolean ok = this.fragment.activity.checkResponse(data);
		if (ok) {
			// The market request starts before the list is parsed, so it runs whatever the list
			// contains.
			this.fragment.loadMarketInfo();
			JSONArray array = data.getJSONArray("List");
			if (array.size() > 0) {
				NoticeParser parser = new NoticeParser();
				this.fragment.newsList = parser.parseNotices(array);
				this.fragment.moreLayout.setVisibility(View.VISIBLE);
			} else {
				this.fragment.moreLayout.setVisibility(View.INVISIBLE);
			}
		}
	}
}
