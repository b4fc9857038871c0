/*
 * Handles the SendReward response for StartBobusActivity. Failure dismisses the progress dialog
 * and re-enables the submit button that SubmitClickListener disabled. A response that passes
 * checkResponse with MsgCode "9001" or "9002" shows RewardMsg as a long toast. Any other code
 * opens a SingleButtonDialog whose button opens the share dialog.
 */
package cn.com.lordavio.ui.bonus;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class SendRewardCallback implements ResultCallback {
	final StartBobusActivity activity;

	SendRewardCallback(StartBobusActivity startBobusActivity) {
		this.activity = startBobusActivity;
	}

	@Override
	public void onFailure(Object result) {
		this.activity.activity.dismissDialog();
		this.activity.submitButton.setEnabled(true);
	}

	@Override
	public void onSuccess(Object result) {
		this.activity.activity.dismissDialog();
		JSONObject resultObj = JSON.parseObject(result.toString());
		if (!this.activity.activity.checkResponse(resultObj))
			return;

		if (resultObj.getString("MsgCode").equals("9002")) {
			ToastUtils.showToast(this.activity, resultObj.getString("RewardMsg"),
					Toast.LENGTH_LONG);
		} else if (resultObj.getString("MsgCode").equals("9001")) {
			ToastUtils.showToast(this.activity, resultObj.getString("RewardMsg"),
					Toast.LENGTH_LONG);
		} else {
			SingleButtonDialog dialog = new SingleButtonDialog(this.activity,
					new ShowShareClickListener(this));
			dialog.show();
		}
	}
}
