/*
 * Handles the reply to the deposit confirm request. When checkResponse accepts it, a DepositInfo
 * is parsed and SaveTransIn_FinishActivity is opened with it and the MaxMoney text. When the
 * response is rejected, a new token is requested instead, so that a later confirm has a fresh
 * token to send.
 */
package cn.com.lordavio.ui.saveing;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.parser.DepositConverter;
import cn.com.braretro.entity.DepositInfo;
import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class TransInConfirmCallback implements ResultCallback {
	final SaveTransIn_ConfirmActivity activity;

	TransInConfirmCallback(final SaveTransIn_ConfirmActivity saveTransIn_ConfirmActivity) {
		activity = saveTransIn_ConfirmActivity;
	}

	@Override
	public void onFailure(Object arg0) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object json) {
		activity.activity.dismissDialog();
		JSONObject result = JSON.parseObject(json.toString());
		if (activity.activity.checkResponse(result)) {
			DepositConverter depositConverter = new DepositConverter();
			DepositInfo depositInfo = depositConverter.parseDepositInfo(result);

			Intent intent = new Intent(activity, SaveTransIn_FinishActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("DepositInfo", depositInfo);
			intent.putExtra("bundle", bundle);
			// MaxMoney is read from the confirm screen's view at the moment the reply arrives.
			intent.putExtra("MaxMoney", activity.maxMoneyView.getText().toString());
			activity.startActivityForResult(intent, 101);
			ActivityTransitionUtils.applyTransition(activity, 0, 0);
		} else {
			// On failure to pass checkResponse, requestToken is called on the confirm activity.
			activity.requestToken();
		}
	}
}
