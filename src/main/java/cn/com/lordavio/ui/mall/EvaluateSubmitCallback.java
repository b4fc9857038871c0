/*
 * Handles the reply to submitting a review. A reply that passes checkResponse opens FinishActivity
 * for a result with request code 100 and applies transition 0,0. Any other reply calls the
 * activity's requestToken instead.
 */
package cn.com.lordavio.ui.mall;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.util.ActivityTransitionUtils;

class EvaluateSubmitCallback implements ResultCallback {
	final OrderEvaluateActivity activity;
	EvaluateSubmitCallback(OrderEvaluateActivity activity)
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
			Intent intent = new Intent(activity,FinishActivity.class);
			activity.startActivityForResult(intent, 100);
			ActivityTransitionUtils.applyTransition(activity, 0, 0);
		}else{
			// A rejected reply shows no message here; it only triggers requestToken on the
			// activity.
			activity.requestToken();
		}
	}
}
