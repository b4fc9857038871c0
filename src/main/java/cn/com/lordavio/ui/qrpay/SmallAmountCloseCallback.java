/*
 * Handles the reply to turning off small-amount password-free payment on QrOptionActivity. If
 * checkResponse accepts it and pendingState is 1, requestRescind follows with the dialog still
 * open. Otherwise an accepted reply hides the free-amount layout, shows the closed icon and resets
 * the global Constant values.
 */
package cn.com.lordavio.ui.qrpay;

import android.view.View;

import cn.com.braretro.util.AppLogger;
import cn.com.braretro.util.Constant;
import cn.com.lordavio.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class SmallAmountCloseCallback implements ResultCallback {
	final QrOptionActivity activity;

	SmallAmountCloseCallback(QrOptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object result) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object result) {
		AppLogger.logDebugForContext(activity.activity, "二维码小额免密关闭 : " + result.toString());

		JSONObject jsonResult = JSON.parseObject(result.toString());

		if (activity.activity.checkResponse(jsonResult)) {
			if (activity.pendingState == 1) {
				activity.requestRescind();
			} else {
				activity.activity.dismissDialog();
				activity.freeStateIcon.setImageResource(R.drawable.status_close_icon);
				activity.freeAmountLayout.setVisibility(View.GONE);
				// The global state is reset only here: isFreePayOpen becomes false and freeAmount
				// goes back to "100".
				Constant.isFreePayOpen = false;
				Constant.freeAmount = "100";
			}
		} else {
			activity.activity.dismissDialog();
		}
	}
}
