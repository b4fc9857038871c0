/*
 * Handles the redemption submit reply. A reply that passes checkResponse opens the finished
 * screen, passing the product name when the reply has one. Any other reply resets the countdown
 * timer if there is one and calls requestToken again.
 */
package cn.com.lordavio.ui.baobaofund;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.util.ActivityTransitionUtils;

class RedeemSubmitResponseHandler implements ResultCallback {
	final RedeemSubmitCallback submitCallback;

	RedeemSubmitResponseHandler(RedeemSubmitCallback submitCallback) {
		this.submitCallback = submitCallback;
	}

	@Override
	public void onFailure(Object errorMsg) {
		this.submitCallback.activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object respObj) {
		// The dialog is dismissed before parsing, so it is already closed if the reply is not
		// valid JSON and parsing throws.
		this.submitCallback.activity.activity.dismissDialog();
		JSONObject respJson = JSON.parseObject(respObj.toString());

		if (this.submitCallback.activity.activity
				.checkResponse(respJson)) {
			Bundle bundle = new Bundle();

			if (respJson.containsKey("ProdName")) {
				bundle.putString("ProdName", respJson.getString("ProdName"));
			}

			Intent intent = new Intent(this.submitCallback.activity,
					FundRedeemFinishActivity.class);
			// This uses the same "Bundle" extra key and request code 101 that startForwardIntent
			// uses.
			intent.putExtra("Bundle", bundle);
			this.submitCallback.activity.startActivityForResult(intent, 101);
			ActivityTransitionUtils.applyTransition(this.submitCallback.activity, 0, 0);
		} else {
			if (this.submitCallback.activity.countDownTimer != null) {
				this.submitCallback.activity.countDownTimer.reset();
			}
			this.submitCallback.activity.requestToken();
		}
	}
}
