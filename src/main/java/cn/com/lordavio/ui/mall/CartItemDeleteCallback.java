/*
 * Handles the server reply to deleting one cart item. On success it drops the item from its shop's
 * goods list in the activity, and drops the shop as well when that list becomes empty. It then
 * rebuilds the expandable cart list, expands every group and recomputes the total. The progress
 * dialog is dismissed first on both success and failure.
 */
package cn.com.lordavio.ui.mall;

import cn.com.braretro.adapter.ShopCartAdapter;
import cn.com.braretro.entity.CarBeanInfo;
import cn.com.braretro.entity.ShopCartInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;
import java.util.List;

class CartItemDeleteCallback implements ResultCallback {
	/**
	 * Index into activity.shopList of the shop group that holds the deleted item. It is captured
	 * when the request is made, so shopList must not shift before the reply arrives.
	 */
	private final int position;
	private final CarBeanInfo carInfo;
	final MallShoppingCartActivity activity;
	CartItemDeleteCallback(MallShoppingCartActivity activity,final int position,
			final CarBeanInfo carInfo)
	{
		this.activity=activity;
		this.position = position;
		this.carInfo = carInfo;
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
			List<ShopCartInfo> temList = new ArrayList<ShopCartInfo>();
			ShopCartInfo info = activity.shopList.get(position);
			temList.add(info);
			List<CarBeanInfo> infos = (List<CarBeanInfo>) activity.goodsMap.get(info.getShopid());
			List<CarBeanInfo> delete = new ArrayList<CarBeanInfo>();
			delete.add(carInfo);
			// removeAll with a one-element list removes every entry equal to carInfo, not only the
			// first one.
			infos.removeAll(delete);
			if(infos.size()==0){
				//如果商品数为0，则移除map中的key，同时移除指定位置的店铺
				activity.shopList.removeAll(temList);
				activity.goodsMap.remove(info.getShopid());
			}else{
				activity.shopList.remove(temList);
			}
			activity.updateEmptyView();
			// A fresh adapter is built rather than notifying the old one, so all four listeners
			// must be set on it again before it is attached.
			activity.adapter = new ShopCartAdapter(activity.shopList,activity.goodsMap,activity);
			activity.adapter.setCheckListener(activity);
			activity.adapter.setActionListener(activity);
			activity.adapter.setPriceListener(activity);
			activity.adapter.setGroupListener(activity);
			activity.expandableList.setAdapter(activity.adapter);
			//加载后展开
			 for (int i = 0; i < activity.adapter.getGroupCount(); i++) { 
				 activity.expandableList.expandGroup(i); 
			 }
			 activity.refreshTotal();
		}
	}
}
