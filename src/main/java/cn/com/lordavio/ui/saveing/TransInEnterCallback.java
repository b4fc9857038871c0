/*
 * Handles the reply to submitDeposit.
 */
package cn.com.lordavio.ui.saveing;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.parser.DepositConverter;
import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class TransInEnterCallback implements ResultCallback {
	final SaveTransIn_EnterActivity activity;

	TransInEnterCallback(final SaveTransIn_EnterActivity saveTransIn_EnterActivity) {

		activity = saveTransIn_EnterActivity;
	}

	@Override
	public void onFailure(Object arg0) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object arg0) {
		activity.activity.dismissDialog();

		JSONObject json = JSON.parseObject(arg0.toString());
		if (activity.activity.checkResponse(json)) {
			DepositConverter converter = new DepositConverter();
			// The parsed DepositInfo is stored on the entry activity before it is put into the
			// Bundle.
			activity.depositInfo = converter.parseDepositInfo(json);

			Intent intent = new Intent(activity, SaveTransIn_ConfirmActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("DepositInfo", activity.depositInfo);
			// MaxMoney carries the amount-in-words text and StartAmt carries the raw
			// upExistAmount.
			intent.putExtra("MaxMoney", activity.amountInWordsView.getText().toString());
			intent.putExtra("StartAmt", activity.upExistAmount);
			intent.putExtra("bundle", bundle);
			// Request code 101. A returned code of 100 is handled by
			// SaveTransIn_EnterActivity.onActivityResult, which closes this screen too.
			activity.startActivityForResult(intent, 101);
			ActivityTransitionUtils.applyTransition(activity, 0, 0);
		}
	}
}
