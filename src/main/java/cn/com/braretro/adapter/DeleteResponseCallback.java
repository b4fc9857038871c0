/*
 * Finishes a collection delete request. The activity's dialog is dismissed on failure and on
 * success. Only a success whose parsed JSON passes the activity's checkResponse shows a toast,
 * removes the item at the captured position and refreshes the list.
 */
package cn.com.braretro.adapter;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.util.ToastUtils;

class DeleteResponseCallback implements ResultCallback{
	
	final CollectionDeleteListener listener;
	private final int position;
	
	DeleteResponseCallback(CollectionDeleteListener listener,int position){
		this.listener = listener;
		this.position = position;
	}

	@Override
	public void onFailure(Object error) {
		listener.adapter.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object response) {
		listener.adapter.activity.dismissDialog();
		JSONObject tempJson = JSON.parseObject(response.toString());
		if (listener.adapter.activity.checkResponse(tempJson)) {
			ToastUtils.showToast(listener.adapter.context, "删除成功", Toast.LENGTH_LONG);
			listener.adapter.items.remove(position);
			listener.adapter.notifyDataSetChanged();
		}
	}
	
	
	
}
