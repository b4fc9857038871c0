package cn.com.lordavio.ui.mall;

import cn.com.braretro.parser.SearchInfoParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class MallCategoryLoadCallback implements ResultCallback {
	final MallCategoryActivity activity;

	 MallCategoryLoadCallback(MallCategoryActivity paramMallCategoryActivity)
	  {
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
		JSONArray localJSONArray = localJSONObject.getJSONArray("List");
		this.activity.recordNumber = localJSONObject.getInteger("recordNumber");
		this.activity.firstPosition = 0;
	    this.activity.pageIndex = 0;
	    this.activity.secondPosition = (this.activity.recordNumber / 10);
	    if ((this.activity.secondPosition != 0) && (this.activity.recordNumber % 10 == 0))
	    {
	      MallCategoryActivity categoryActivity = this.activity;
	      categoryActivity.secondPosition -= 1;
	    }
	    this.activity.totalCount = 10;
	    this.activity.goodsList = new SearchInfoParser().parseSearchInfos(localJSONArray);
	    this.activity.initGoodsGrid();
	}
}
