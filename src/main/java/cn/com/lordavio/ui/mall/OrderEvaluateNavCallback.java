package cn.com.lordavio.ui.mall;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.entity.OrderItemInfo;
import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * Once the server reply passes checkResponse, opens the evaluation screen for one order item.
 */
class OrderEvaluateNavCallback implements ResultCallback {
	private final OrderItemInfo orderItem;
	final OrderDetailAvtivity activity;
	OrderEvaluateNavCallback(OrderDetailAvtivity activity,final OrderItemInfo orderItem)
	{
		this.activity=activity;
		this.orderItem = orderItem;
	}
	@Override
	public void onFailure(Object arg0)
	{
		activity.activity.dismissDialog();
	}
	@Override
	public void onSuccess(Object arg0)
	{
		activity.activity.dismissDialog();
		final JSONObject jobj = JSON.parseObject(arg0.toString());
		if(activity.activity.checkResponse(jobj)){
	    	Intent intent = new Intent(activity,OrderEvaluateActivity.class);
	    	// The evaluation screen reads these keys from the "Bundle" extra; shop fields come
	    	// from the order, the rest from the item.
	    	Bundle extras = new Bundle();
	    	extras.putString("orderItemId", orderItem.getOrderItemId());
	    	extras.putString("shopId",activity.orderInfo.getShopId());
	    	extras.putString("shopName",activity.orderInfo.getShopName());
	    	extras.putString("prdId",orderItem.getPrdId());
	    	extras.putString("prdName",orderItem.getPrdName());
	    	extras.putString("picPath",orderItem.getPicPath());
	    	extras.putString("orderNo",orderItem.getOrderNo());
	    	intent.putExtra("Bundle", extras);
	    	// Request code 101 identifies the evaluation result when it comes back.
	    	activity.startActivityForResult(intent, 101);
	    	ActivityTransitionUtils.applyTransition(activity, 0, 0);
		}
	}
}
