/*
 * Handles each extra page of goods. On success it counts the page, appends the parsed items to
 * goodsList and refreshes the grid adapter. On failure or a rejected response it takes back the
 * offset the footer listener added. In every case it ends the footer's loading state.
 */
package cn.com.lordavio.ui.mall;

import cn.com.braretro.parser.SearchInfoParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

class MallCategoryMoreCallback implements ResultCallback {
	final MallCategoryActivity activity;

	MallCategoryMoreCallback(MallCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object error) {
		this.activity.activity.dismissDialog();
		this.activity.currentIndex -= this.activity.pageSize;
		this.activity.footerView.finishLoad();
	}

	@Override
	public void onSuccess(Object result) {
		this.activity.activity.dismissDialog();
		JSONObject response = JSON.parseObject(result.toString());
		if (!this.activity.activity.checkResponse(response)) {
			this.activity.currentIndex -= this.activity.pageSize;
			this.activity.footerView.finishLoad();
			return;
		}
		// pageNumber is raised only after a good response, so the footer's lastIndex check moves
		// forward one page per successful load.
		this.activity.pageNumber += 1;
		JSONArray goodsArray = response.getJSONArray("List");
		ArrayList moreGoods = new SearchInfoParser()
				.parseSearchInfos(goodsArray);
		this.activity.goodsList.addAll(moreGoods);
		this.activity.goodsGridAdapter.notifyDataSetChanged();
		this.activity.footerView.finishLoad();
	}
}
