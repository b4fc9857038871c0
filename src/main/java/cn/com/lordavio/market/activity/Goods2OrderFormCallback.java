/*
 * Turns the order-form reply on the second goods detail screen into an OrderFormInfo. It then
 * opens GoodsBuyEnterActivity with that object stored under the key OrderFormInfo.
 */
package cn.com.lordavio.market.activity;

import android.os.Bundle;

import cn.com.braretro.entity.OrderFormInfo;
import cn.com.braretro.parser.OrderJsonParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class Goods2OrderFormCallback implements ResultCallback {

	final GoodsDetail2Activity activity;
	
	Goods2OrderFormCallback(GoodsDetail2Activity activity){
		this.activity=activity;
	}
	
	@Override
	public void onFailure(Object val) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object val) {
		JSONObject jsonObject = JSON.parseObject(val.toString());
		if(activity.activity.checkResponse(jsonObject)){
			OrderFormInfo orderInfo=new OrderJsonParser().parseOrderForm(jsonObject);
			Bundle bundle=new Bundle();
			bundle.putSerializable("OrderFormInfo", orderInfo);
			activity.startForwardIntent(GoodsBuyEnterActivity.class, bundle);
		}
		// The dialog is dismissed only after the forward intent starts, and also when
		// checkResponse fails, so every success reply closes it.
		activity.activity.dismissDialog();
	}

}
