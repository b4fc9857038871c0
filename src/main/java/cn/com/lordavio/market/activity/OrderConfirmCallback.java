/*
 * Handles the order submit reply on the purchase screen. When orderList is not empty, it parses
 * the orders, keeps them in cachedList, and opens GoodBuyConfirmActivity with them and the
 * payUseAmount text.
 */
package cn.com.lordavio.market.activity;

import android.os.Bundle;

import cn.com.braretro.parser.RefundParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class OrderConfirmCallback implements ResultCallback {

		final GoodsBuyEnterActivity activity;
		
		OrderConfirmCallback(GoodsBuyEnterActivity activity){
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
			if(activity.activity.checkResponse(jsonObject)){
				JSONArray jsonArray=jsonObject.getJSONArray("orderList");
				// An empty orderList leaves the user on this screen with no message, though the
				// dialog has already been dismissed.
				if(jsonArray.size()>0){
					String payUseAmount=jsonObject.getString("payUseAmount");
					activity.cachedList =new RefundParser().parseOrderQueries(jsonArray);
					Bundle transBundle = new Bundle();
					transBundle.putSerializable("orderList",
							activity.cachedList);
					transBundle.putString("payUseAmount", payUseAmount);
					activity.startForwardIntent(
							GoodBuyConfirmActivity.class, transBundle);
				}
			}
		}


}
