/*
 * Handles the ID verification reply for the ID input screen and routes it by checkType. 0 parses
 * an IDCardInfo and opens AutoRegister_MainActivity with it under ID_info. 1 forwards ApplyJnlNo,
 * AnthTransType and ApplyState to AutoRegister_HumanCheckActivity. Both routes use request code
 * 101. Any other checkType does nothing after an accepted reply. A rejected reply makes the submit
 * button clickable again and restores its selector background. On failure only the dialog is
 * dismissed before the base handler runs.
 */
package cn.com.lordavio.ui.register;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.parser.IdCardParser;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.lordavio.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * 信息获取
 * 
 */
class IdInfoResponseHandler extends AsyncHttpResponseHandler {

	final AutoRegister_IDInputActivity activity;
	/**
	 * Set by the caller; only 0 and 1 select a next screen.
	 */
	private final String checkType;

	IdInfoResponseHandler(AutoRegister_IDInputActivity activity, String checkType) {
		this.activity = activity;
		this.checkType = checkType;
	}

	@Override
	public void onSuccess(int statusCode, String result) {

		JSONObject jsonObject = JSON.parseObject(result);
		activity.activity.dismissDialog();

		if (activity.activity.checkResponse(jsonObject)) {
			// Route 0 passes the whole parsed IDCardInfo. Route 1 passes only the three
			// application fields as strings, with no ID card data.
			if ("0".equals(checkType)) {

				activity.idCardInfo = new IdCardParser().parseIdCard(jsonObject);
				Intent intent = new Intent(activity.activity, AutoRegister_MainActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("ID_info", activity.idCardInfo);
				intent.putExtras(bundle);
				activity.startActivityForResult(intent, 101);
				ActivityTransitionUtils.applyTransition(activity.activity, 0, 0);
			} else if ("1".equals(checkType)) {

				Intent intent = new Intent(activity.activity, AutoRegister_HumanCheckActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("ApplyJnlNo", jsonObject.getString("ApplyJnlNo"));
				bundle.putString("AnthTransType", jsonObject.getString("AnthTransType"));
				bundle.putString("ApplyState", jsonObject.getString("ApplyState"));
				intent.putExtras(bundle);
				activity.startActivityForResult(intent, 101);
				ActivityTransitionUtils.applyTransition(activity.activity, 0, 0);
			}
		} else {
			// The button is restored only on a rejected reply; an accepted reply leaves it in
			// whatever state it had while the next screen opens.
			activity.submitStatusButton.setClickable(true);
			activity.submitStatusButton.setBackgroundResource(R.drawable.menu_bg_selector);
		}

		super.onSuccess(statusCode, result);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		activity.activity.dismissDialog();
		super.onFailure(error, content);
	}
}
