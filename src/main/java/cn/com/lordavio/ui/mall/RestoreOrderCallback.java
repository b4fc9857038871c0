/*
 * Handles the reply to restoring one order from the recycle list. When checkResponse passes, it
 * shows a success toast and removes the order at the captured position from groupList so it leaves
 * this screen. It then notifies the adapter and recounts with calculateSize.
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

class RestoreOrderCallback implements ResultCallback {
	/**
	 * Position captured when the request is made; groupList must keep the same order until the
	 * reply arrives.
	 */
	private final int position;
	final OrderRecycleActivity activity;
	RestoreOrderCallback(OrderRecycleActivity activity,final int position)
	{
		this.activity=activity;
		this.position = position;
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
			temList.add(activity.groupList.get(position));
			activity.groupList.removeAll(temList);
			activity.adapter.notifyDataSetChanged();
			activity.calculateSize();
		}
	}
}
