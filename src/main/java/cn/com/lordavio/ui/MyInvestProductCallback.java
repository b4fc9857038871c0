/*
 * Handles the reply to the market-info request of MyInvestFragment. After checkResponse passes, a
 * non-empty json array is parsed into marketList and moreLayout is shown. setData then receives
 * the fragment's current newsList and marketList.
 */
package cn.com.lordavio.ui;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.parser.NoticeParser;

class MyInvestProductCallback implements ResultCallback {
	final MyInvestFragment fragment;
	MyInvestProductCallback(MyInvestFragment fragment) {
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
			JSONArray array = data.getJSONArray("json");
			// An empty array leaves marketList as it was and does not hide moreLayout.
			if (array.size() > 0) {
				NoticeParser parser = new NoticeParser();
				this.fragment.marketList = parser.parseMessages(array);
				this.fragment.moreLayout.setVisibility(View.VISIBLE);
			}
			// Runs even when the array was empty, passing whatever marketList already held.
			this.fragment.setData(this.fragment.newsList, this.fragment.marketList);
		}
	}
}
