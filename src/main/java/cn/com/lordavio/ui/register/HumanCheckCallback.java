/*
 * Handles the SMS code reply on the human-check screen. An accepted reply shows the server's
 * Content text and records the phone number as smsPhone. A rejected one resets the countdown, if
 * one exists, and reloads the captcha. The dialog is dismissed after either branch.
 */
package cn.com.lordavio.ui.register;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 获取短信验证码
 *
 */
class HumanCheckCallback implements com.melvitix.http.client.ResultCallback {

	final AutoRegister_HumanCheckActivity activity;

	HumanCheckCallback(AutoRegister_HumanCheckActivity activity) {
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
		JSONObject jo = JSON.parseObject(successInfo.toString());
		if (activity.activity.checkResponse(jo)) {
			ToastUtils.showToast(activity.hostActivity, jo.getString("Content"),Toast.LENGTH_SHORT);
			// smsPhone is read from the field when the reply arrives, so it holds whatever the
			// field contains at that moment.
			activity.smsPhone = activity.phoneEdit.getText().toString().trim();
		} else {
			if(activity.countDownTimer!=null) {
				activity.countDownTimer.reset();
			}
			activity.refrushVerify();
		}
		activity.activity.dismissDialog();
	}
}
