/*
 * Handles the reply to the withdrawal confirmation: the dialog is closed on both outcomes; a
 * passing response is parsed into a DepositInfo and sent with the maximum amount text to
 * SaveFetch_FinishActivity, while a rejected one makes the activity call requestToken.
 */
package cn.com.lordavio.ui.saveing;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.entity.DepositInfo;
import cn.com.braretro.parser.DepositConverter;
import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class FetchConfirmCallback implements ResultCallback {
	final SaveFetch_ConfirmActivity activity;

	FetchConfirmCallback(SaveFetch_ConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object exception) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object response) {
		activity.activity.dismissDialog();

		JSONObject jsonObject = JSON.parseObject(response.toString());

		if (activity.activity.checkResponse(jsonObject)) {
			DepositInfo mInfo = new DepositConverter()
					.parseDepositInfo(jsonObject);

			Intent intent = new Intent(activity,
					SaveFetch_FinishActivity.class);

			// 传递信息
			Bundle bundle = new Bundle();
			bundle.putSerializable("DepositInfo", mInfo);
			// MaxMoney travels as a plain string extra beside the bundle, taken from the text
			// shown in maxMoneyView.
			intent.putExtra("MaxMoney", activity.maxMoneyView.getText()
					.toString());
			intent.putExtra("bundle", bundle);

			activity.startActivityForResult(intent, 101);
			ActivityTransitionUtils.applyTransition(activity, 0, 0);
		} else {
			activity.requestToken();
		}

	}

}
