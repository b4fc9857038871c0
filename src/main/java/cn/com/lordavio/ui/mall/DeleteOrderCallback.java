/*
 * Handles the reply to deleting one order from the recycle list. When checkResponse passes, it
 * shows a success toast, removes the order at the captured position from groupList, refreshes the
 * adapter and recounts through calculateSize. On failure it only dismisses the dialog.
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

class DeleteOrderCallback implements ResultCallback {
	private final int position;
	final OrderRecycleActivity activity;
	DeleteOrderCallback(OrderRecycleActivity activity,final int position)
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
			ToastUtils.showToast(activity.activity, "删除订单成功", Toast.LENGTH_SHORT);
			List<OrderListInfo> temList = new ArrayList<OrderListInfo>();
			temList.add(activity.groupList.get(position));
			// Removing through removeAll with a one-item list takes out every element equal to
			// that order.
			activity.groupList.removeAll(temList);
			activity.adapter.notifyDataSetChanged();
			activity.calculateSize();

		}

	}
}
