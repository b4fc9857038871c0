/*
 * Handles the sign-info reply for LoanSignInfoActivity. After the dialog is dismissed, a reply
 * that checkResponse accepts is parsed into a LoanInfo. That LoanInfo is passed as perInfo inside
 * a "bundle" extra to LoanSignPerInfoActivity, which is started with request code 101.
 */
package cn.com.lordavio.ui.loan;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.entity.LoanInfo;
import cn.com.braretro.parser.LoanParser;
import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class SignInfoCallback implements ResultCallback {

	final LoanSignInfoActivity activity;

	SignInfoCallback(LoanSignInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object error) {

		activity.activity.dismissDialog();

	}

	@Override
	public void onSuccess(Object response) {

		activity.activity.dismissDialog();

		JSONObject jsonResponse = JSON
				.parseObject(response.toString());

		if (activity.activity.checkResponse(jsonResponse)) {

			Intent intent = new Intent(activity, LoanSignPerInfoActivity.class);

			LoanInfo loanInfo = new LoanParser().parseLoan(jsonResponse);

			Bundle bundle = new Bundle();
			bundle.putSerializable("perInfo", loanInfo);

			intent.putExtra("bundle", bundle);
			// Started for a result, so a code returned by LoanSignPerInfoActivity reaches
			// LoanSignInfoActivity's onActivityResult.
			activity.startActivityForResult(intent, 101);

			ActivityTransitionUtils.applyTransition(activity, 0, 0);
			
		}

	}
}
