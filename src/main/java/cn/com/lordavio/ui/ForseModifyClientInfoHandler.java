/*
 * Handles the ID-card lookup reply for ForseModifyClientInfoActivity. A response passing
 * checkResponse is parsed by IdCardParser into an IDCardInfo, put in a Bundle under "ID_info", and
 * used to open ForseModifyInfoConfirmActivity for a result. The dialog is dismissed on success and
 * failure alike, and each override ends by calling the superclass handler.
 */
package cn.com.lordavio.ui;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.entity.IDCardInfo;
import cn.com.braretro.parser.IdCardParser;
import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;

class ForseModifyClientInfoHandler extends AsyncHttpResponseHandler{
	final ForseModifyClientInfoActivity activity; 
	
	ForseModifyClientInfoHandler(ForseModifyClientInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(int statusCode, String responseString) {
		JSONObject JSONobject = JSON.parseObject(responseString);
		if (activity.activity.checkResponse(JSONobject)) {
			IdCardParser parser = new IdCardParser();// 身份证解析类
			IDCardInfo ID_info=parser.parseIdCard(JSONobject);
			Intent intent = new Intent(activity.activity,
					ForseModifyInfoConfirmActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("ID_info", ID_info);
			intent.putExtras(bundle);
			// Started through the activity itself, so its onActivityResult gets request code 101;
			// the confirm screen must read the extra under the same "ID_info" key.
			activity.startActivityForResult(intent,
					101);
			ActivityTransitionUtils.applyTransition(activity.activity, 0, 0);
			
		}
		// Dismissed only after the parse and launch, so the dialog stays up while they run.
		activity.activity.dismissDialog();
		super.onSuccess(statusCode, responseString);
	}
	
	@Override
	public void onFailure(Throwable error, String content) {
		activity.activity.dismissDialog();
		super.onFailure(error, content);
	}
}
