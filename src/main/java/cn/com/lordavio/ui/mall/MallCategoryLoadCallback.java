/*
 * Handles the first page of a category's goods. It resets the paging state from the reported
 * record count, replaces goodsList with the parsed items and has the activity build the grid. A
 * failure only closes the dialog.
 */
package cn.com.lordavio.ui.mall;

import cn.com.braretro.parser.SearchInfoParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class MallCategoryLoadCallback implements ResultCallback {
	final MallCategoryActivity activity;

	 MallCategoryLoadCallback(MallCategoryActivity activity)
	  {
	    this.activity = activity;
	  }

	@Override
	public void onFailure(Object error) {
		this.activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object result) {
		this.activity.activity.dismissDialog();
		JSONObject response = JSON.parseObject(result.toString());
		if (!this.activity.activity.checkResponse(response))
			return;
		JSONArray goodsArray = response.getJSONArray("List");
		this.activity.recordNumber = response.getInteger("recordNumber");
		this.activity.pageNumber = 0;
	    this.activity.currentIndex = 0;
	    // lastIndex is the zero-based index of the last page of 10. 25 records gives 2. 30 records
	    // gives 3, which drops to 2 because no partial page follows. 10 records gives 1, which
	    // drops to 0. 0 records stays 0.
	    this.activity.lastIndex = (this.activity.recordNumber / 10);
	    if ((this.activity.lastIndex != 0) && (this.activity.recordNumber % 10 == 0))
	    {
	      this.activity.lastIndex -= 1;
	    }
	    this.activity.pageSize = 10;
	    this.activity.goodsList = new SearchInfoParser().parseSearchInfos(goodsArray);
	    this.activity.initGoodsGrid();
	}
}
