/*
 * Shows the server's message as a toast on the purchase confirmation screen. If the response does
 * not parse to an object, the raw text is shown; otherwise the "Content" field is shown once
 * checkResponse passes.
 */
package cn.com.lordavio.market.activity;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class ErrorMessageCallback implements ResultCallback {
	final GoodBuyConfirmActivity activity;
	
	ErrorMessageCallback(GoodBuyConfirmActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onFailure(Object obj) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object obj) {
		JSONObject jsonObj;
		jsonObj = JSON.parseObject(obj.toString());
		if (jsonObj == null) {
			ToastUtils.showToast(activity, obj.toString(),Toast.LENGTH_SHORT);
        } else {
        	if(activity.activity.checkResponse(jsonObj)){
        		ToastUtils.showToast(activity, jsonObj.getString("Content"),Toast.LENGTH_SHORT);
        	}
        }
		// Here the progress dialog closes after the toast rather than before parsing.
		activity.activity.dismissDialog();
	}

}
