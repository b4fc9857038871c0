package cn.com.lordavio.ui.shop;

import cn.com.braretro.parser.ShopQueryParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

/**
 * <p>
 * 商城列表请求回调监听
 * </p>
 */
class ShopListCallback implements ResultCallback {

	private final ShopQuery_MainActivity activity;

	ShopListCallback(ShopQuery_MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object message) {
		// The list and pagesLoaded are left unchanged.
		activity.activity.dismissDialog();
		activity.listView.onRefreshComplete();
	}

	@Override
	public void onSuccess(Object message) {
		activity.activity.dismissDialog();
		// 解析处理返回结果
		JSONObject json = JSON.parseObject(message.toString());
		// recordNumber is the total and pageSize a page's share, so pageCount is the pages, rounded up.
		activity.pageCount = (Integer.parseInt(json.getString("recordNumber"))
				+ Integer.parseInt(json.getString("pageSize")) - 1) / Integer.parseInt(json.getString("pageSize"));
		JSONArray arry = json.getJSONArray("List");
		ArrayList list = new ShopQueryParser().parseShopQueries(arry);
		activity.dataList.addAll(list);
		activity.listView.onRefreshComplete();//loadmoreview消失
		// Each success counts as one page for the limit checked in onLoadMoring.
		activity.pagesLoaded++;//页加1
		activity.adapter.notifyDataSetChanged();
	}
}
