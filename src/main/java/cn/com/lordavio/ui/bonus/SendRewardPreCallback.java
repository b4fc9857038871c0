/*
 * Handles the pre-check response, which StartBobusActivity requests on create, on resume and when
 * the share dialog is dismissed. It keeps MobilePhone for submitReward. When PepCount is present,
 * it switches the screen to share mode: the share button is shown, submit is hidden and the people
 * count is locked to the returned value.
 */
package cn.com.lordavio.ui.bonus;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class SendRewardPreCallback implements ResultCallback {
	final StartBobusActivity activity;

	SendRewardPreCallback(StartBobusActivity startBobusActivity) {
		this.activity = startBobusActivity;
	}

	@Override
	public void onFailure(Object result) {
		this.activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object result) {
		this.activity.activity.dismissDialog();
		JSONObject resultObj = JSON.parseObject(result.toString());
		if (!this.activity.activity.checkResponseDialog(resultObj))
			return;

		activity.mobilePhone = resultObj.getString("MobilePhone");
		String pepCount = resultObj.getString("PepCount");
		if (pepCount != null) {
			activity.shareButton2.setVisibility(View.VISIBLE);
			activity.submitButton.setVisibility(View.GONE);
			activity.pepCountInput.setEnabled(false);
			// setText fires PepCountWatcher, so the amount follows the locked count; for example,
			// PepCount "4" shows "40.0".
			activity.pepCountInput.setText(pepCount);
			activity.tipText.setText("红包参与人数");
		}
	}
}
