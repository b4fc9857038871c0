package cn.com.lordavio.ui.mall;

import cn.com.braretro.parser.SearchInfoParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

class MallCategoryMoreCallback implements ResultCallback {
	final MallCategoryActivity activity;

	MallCategoryMoreCallback(MallCategoryActivity paramMallCategoryActivity) {
		this.activity = paramMallCategoryActivity;
	}

	@Override
	public void onFailure(Object paramObject) {
		this.activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object paramObject) {
		this.activity.activity.dismissDialog();
		JSONObject localJSONObject = JSON.parseObject(paramObject.toString());
		if (!this.activity.activity.checkResponse(localJSONObject))
			return;
		MallCategoryActivity categoryActivity = this.activity;
		categoryActivity.firstPosition += 1;
		JSONArray localJSONArray = localJSONObject.getJSONArray("List");
		ArrayList localArrayList = new SearchInfoParser()
				.parseSearchInfos(localJSONArray);
		this.activity.goodsList.addAll(localArrayList);
		this.activity.goodsGridAdapter.notifyDataSetChanged();
		this.activity.footerView.finishLoad();
	}
}
