/*
 * Loads the shopping-cart reply into MallShoppingCartActivity. After the dialog closes and
 * checkResponse accepts the reply, a non-empty "json" array is parsed. Its group and child lists
 * become the activity's shopList and goodsMap before setupAdapter builds the list.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.com.braretro.parser.ShopCartParser;
import com.melvitix.http.client.ResultCallback;

/*
 * 查询购物车数据回调处理
 */
class ShoppingCartQueryCallback implements ResultCallback {

	final MallShoppingCartActivity activity;
	
	ShoppingCartQueryCallback(MallShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object errmsg) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object content) {
		//解析数据
		activity.activity.dismissDialog();
		JSONObject json = JSON.parseObject(content.toString());
		if (activity.activity.checkResponse(json)) {
			JSONArray jsonarray = json.getJSONArray("json");
			// An empty array only switches to the empty layout; selectedShop, shopList and
			// goodsMap keep their earlier values.
			if (jsonarray.size() > 0) {
				activity.selectedShop= new ShopCartParser().parseShopCart(jsonarray);
				activity.shopList = activity.selectedShop.getGroupList();
				activity.goodsMap = activity.selectedShop.getChildList();
				// The adapter is built only after shopList and goodsMap hold the new data.
				activity.setupAdapter();
				activity.emptyLayout.setVisibility(View.GONE);
				activity.expandableList.setVisibility(View.VISIBLE);
			} else {
				activity.emptyLayout.setVisibility(View.VISIBLE);
				activity.expandableList.setVisibility(View.GONE);
			}
			// Runs for both empty and non-empty carts, after the visibility switch.
			activity.updateEmptyView();
		}
	}
	
	
}
