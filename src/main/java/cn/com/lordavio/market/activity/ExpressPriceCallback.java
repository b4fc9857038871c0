/*
 * Spreads the freight reply over the purchase screen's shops and shows the totals once the last
 * shop is reached.
 */
package cn.com.lordavio.market.activity;

import cn.com.braretro.entity.OrderShopInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.List;

class ExpressPriceCallback implements ResultCallback {

	final GoodsBuyEnterActivity activity;
	
	ExpressPriceCallback(GoodsBuyEnterActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onFailure(Object val) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object val) {
		activity.activity.dismissDialog();
		JSONObject jsonObject = JSON.parseObject(val.toString());
		if (activity.activity.checkResponse(jsonObject)) {
			JSONArray ja = jsonObject.getJSONArray("json");

			// The code reads the array as one entry per goods item in shop order, followed by a
			// final summary entry. index is the running goods count.
			int index = 0;

			for (int i = 0; i < activity.shopList.size(); i++) {
				List gi=(List) activity.shopGoodsMap.get(((OrderShopInfo) activity.shopList.get(i)).getShopId());
				index += gi.size();
				// Each shop's cost comes from the entry of its last goods item. With shops of 2
				// and 3 items, shop 0 reads entry 1 and shop 1 reads entry 4.
				String cost = ja.getJSONObject(index-1).getString("FrePriceLitle");
				if(i<activity.shopList.size()){
					((OrderShopInfo) activity.shopList.get(i)).setExpressPrice(cost);
				}
				// With those 5 items and a 6-entry array, the test passes only after shop 1, and
				// entry 5 supplies both totals.
				if((ja.size()-1)==index){
					String shopAmount= ja.getJSONObject(index).getString("SubmitAmount");
					String totalFre=ja.getJSONObject(index).getString("FrePriceTotle");	
					activity.totalAmountText.setText(shopAmount);
					activity.totalPayText.setText(totalFre);
					activity.shopAdapter.notifyDataSetChanged();
				}
				
			}

		}
	}

}
