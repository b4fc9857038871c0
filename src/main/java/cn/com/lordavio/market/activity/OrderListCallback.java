/*
 * Joins the order numbers from the OrderList reply into one comma-separated string. It then asks
 * the purchase activity to query prepayment for that string.
 */
package cn.com.lordavio.market.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class OrderListCallback implements ResultCallback {

	final GoodsBuyEnterActivity activity;
	
	OrderListCallback(GoodsBuyEnterActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onFailure(Object val) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object val) {
		activity.activity.dismissDialog();
		JSONObject jsonObject=JSON.parseObject(val.toString());
		if(activity.activity.checkResponse(jsonObject)){
			JSONArray jsonArray=jsonObject.getJSONArray("OrderList");
			if(jsonArray.size()>0){
				// The first element starts the string, and each later one adds a comma before
				// itself. Elements A, B and C give "A,B,C", and an empty array makes no query.
				String orderList=jsonArray.get(0).toString();
				if(jsonArray.size()>1){
					for(int i=1;i<jsonArray.size();i++){
						orderList+=(new StringBuilder(",").append(jsonArray.get(i).toString()).toString());
					}
				}
				activity.queryPrePayment(orderList);
			}
		}
	}

}
