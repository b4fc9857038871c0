/*
 * Loads the order-confirm data. When checkResponse passes and "ShopList" is not empty, it parses
 * the whole reply with OrderJsonParser and stores the shop list. It then flattens every shop's
 * goods from the order map into one goodsList and attaches a new ShopGroupAdapter. That adapter
 * later splits the goods back out per shop by shop id.
 */
package cn.com.lordavio.ui.mall;

import cn.com.braretro.entity.OrderFormInfo;
import cn.com.braretro.entity.OrderGoodsInfo;
import cn.com.braretro.parser.OrderJsonParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

class OrderConfirmLoadCallback implements ResultCallback {
	final OrderComfirmActivity activity;
	OrderConfirmLoadCallback(OrderComfirmActivity activity)
	{
		this.activity=activity;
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
		final JSONObject jobj=JSON.parseObject(arg0.toString());
		if(activity.activity.checkResponse(jobj))
		{
			final JSONArray shopList=jobj.getJSONArray("ShopList");// 店铺列表
			final JSONArray goodsList=jobj.getJSONArray("CmList");// 商品信息
			
			// An empty ShopList leaves the previous shopList, goodsList and adapter untouched.
			if(shopList.size()>0){
				OrderFormInfo form=new OrderJsonParser().parseOrderForm(jobj);
				activity.shopList=form.getShopList();
				activity.goodsList=new ArrayList<OrderGoodsInfo>();
				// Each map value is cast to ArrayList<OrderGoodsInfo>, and goods are appended in
				// the map's iteration order.
				for(Object shopGoods:form.getOrdMap().values()){
					activity.goodsList.addAll((ArrayList<OrderGoodsInfo>) shopGoods);
				}
				activity.goodsAdapter = new ShopGroupAdapter(activity);
				activity.listView.setAdapter(activity.goodsAdapter);
			}
			goodsList.size();
		}
	}
}
