/*
 * Handles the reply to a purchase submitted from the confirm screen and closes the progress dialog
 * on failure and success alike.
 */
package cn.com.lordavio.ui.financial.buy;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.parser.FinancialInfoParser;
import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class BuyResultCallback implements ResultCallback {
	final FinancialBuyConfirmActivity activity;

	BuyResultCallback(FinancialBuyConfirmActivity f) {
		activity = f;
	}

	@Override
	public void onFailure(Object data) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object data) {
		activity.activity.dismissDialog();
		JSONObject json = JSON.parseObject(data.toString());
		// An accepted reply is parsed into a FinancialInfo. It is passed under key "Info", inside
		// a "bundle" extra, to the finish screen, which is started with request code 101.
		if (activity.activity.checkResponse(json)) {
			FinancialInfoParser parser = new FinancialInfoParser();
			FinancialInfo financialDetailInfo = parser.parseInfo(json);

			Intent intent = new Intent(activity,
					FinancialBuy_FinishActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("Info", financialDetailInfo);
			intent.putExtra("bundle", bundle);
			activity.startActivityForResult(intent, 101);
			ActivityTransitionUtils.applyTransition(activity, 0, 0);
		} else {
			// A rejected reply resets any SMS countdown that GetCodeClickListener started, then
			// requests a fresh token, so a retry starts from a new token and an idle code button.
			if (activity.helper != null) {
				activity.helper.reset();
			}

			activity.requestToken();
		}
	}
}
