/*
 * Handles the purchase submission result. A passing response has its hot products and order items
 * parsed, and both are forwarded to GoodBuyFinishActivity. Otherwise, the countdown is stopped and
 * the activity's requestToken is called.
 */
package cn.com.lordavio.market.activity;

import android.os.Bundle;

import cn.com.braretro.entity.GoodsInfo;
import cn.com.braretro.entity.OrderItemInfo;
import cn.com.braretro.parser.GoodsParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class GoodBuyResultCallback implements ResultCallback{
	final GoodBuyConfirmActivity activity;
	
	GoodBuyResultCallback(GoodBuyConfirmActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onFailure(Object obj) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object obj) {
		activity.activity.dismissDialog();
		JSONObject jsonObj;
		// Both lists start empty, so an empty array still forwards an empty list rather than null.
		List<GoodsInfo> hotList=new ArrayList<GoodsInfo>();
		List<OrderItemInfo> itemList=new ArrayList<OrderItemInfo>();
		jsonObj=JSON.parseObject(obj.toString());
		if(activity.activity.checkResponse(jsonObj)){
			JSONArray arr = jsonObj.getJSONArray("hotProductList");
			if (arr.size() > 0) {
				GoodsParser goodPar = new GoodsParser();
				hotList = goodPar.parseHotGoods(arr);
			}
			JSONArray itemArr;
			itemArr=jsonObj.getJSONArray("List");
			if(itemArr.size()>0){
					GoodsParser parser=new GoodsParser();
					itemList=parser.parseOrderItems(itemArr);
			}
			Bundle bundle=new Bundle();
			bundle.putSerializable("hotList", (Serializable) hotList);
			bundle.putSerializable("itemList", (Serializable) itemList);
			activity.startForwardIntent(GoodBuyFinishActivity.class, bundle);
		}else{
			// The countdown may be unset, hence the null check before cancelling it.
			if(this.activity.countDownTimer!=null){
				this.activity.countDownTimer.cancel();
			}
			activity.requestToken();
		}
	}

}
