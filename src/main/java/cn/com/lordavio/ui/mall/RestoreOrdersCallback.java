/*
 * Handles the reply to restoring several orders at once. Every order in groupList whose isCheckMap
 * is true is collected and removed, then the adapter refreshes and calculateSize recounts.
 */
package cn.com.lordavio.ui.mall;

import android.widget.Toast;

import cn.com.braretro.entity.OrderListInfo;
import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;
import java.util.List;

class RestoreOrdersCallback implements ResultCallback {
	final OrderRecycleActivity activity;
	RestoreOrdersCallback(OrderRecycleActivity activity)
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
		final JSONObject jobj = JSON.parseObject(arg0.toString());
		if(activity.activity.checkResponse(jobj)){
			ToastUtils.showToast(activity.activity, "恢复订单成功", Toast.LENGTH_SHORT);
			List<OrderListInfo> temList = new ArrayList<OrderListInfo>();
			// Matches are gathered first and removed after the loop, because removing inside an
			// index loop would skip the element that follows each removal.
			for(int i = 0;i<activity.groupList.size();i++){
				if(activity.groupList.get(i).isCheckMap()){
					temList.add(activity.groupList.get(i));
				}
			}
			activity.groupList.removeAll(temList);
			activity.adapter.notifyDataSetChanged();
			activity.calculateSize();
		}
	}
}
