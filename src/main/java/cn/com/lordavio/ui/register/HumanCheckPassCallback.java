/*
 * After the face check passes, parses the reply into a RegisterInfo and opens
 * AutoRegister_EnterActivity with request code 101. It passes the RegisterInfo and the result of
 * buildIdCardInfo to that screen. A rejected reply reloads the captcha, requests a new token and
 * resets any countdown, so the user can try again. The dialog is closed before either branch.
 */
package cn.com.lordavio.ui.register;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.parser.RegisterInfoParser;
import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 人脸识别后直接拿到用户信息
 * 
 * 
 */
class HumanCheckPassCallback implements com.melvitix.http.client.ResultCallback {

	final AutoRegister_HumanCheckActivity activity;

	HumanCheckPassCallback(AutoRegister_HumanCheckActivity activity) {
		this.activity = activity;
	}

	/** 请求失败 */
	@Override
	public void onFailure(Object failureInfo) {
		activity.activity.dismissDialog();
	}

	/** 请求成功 */
	@Override
	public void onSuccess(Object successInfo) {
		activity.activity.dismissDialog();

		JSONObject jo = JSON.parseObject(successInfo.toString());
		if (activity.activity.checkResponse(jo)) {
			activity.registerInfo = new RegisterInfoParser()
					.parseRegisterInfo(jo);
			Intent intent = new Intent(activity.hostActivity,
					AutoRegister_EnterActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("registerInfo", activity.registerInfo);
			bundle.putSerializable("idCardInfo",
					activity.buildIdCardInfo());
			// These values sit in a nested Bundle under the key bundle, so the receiving screen
			// must read that bundle first. IdInfoResponseHandler instead puts its values directly
			// into the extras.
			intent.putExtra("bundle", bundle);
			activity.startActivityForResult(intent, 101);
			ActivityTransitionUtils.applyTransition(
					activity.hostActivity, 0, 0);
		} 
		else {
			activity.refrushVerify();
			activity.requestToken();
			if(activity.countDownTimer!=null) {
				activity.countDownTimer.reset();
			}
		}
	}
}
