/*
 * Handles the final confirm-page response: an accepted response is parsed into a
 * CrowdFinancialInfo and opens CrowdFund_FinishActivity for a result, otherwise the activity's
 * optional callback is notified and the confirmation ends.
 */
package cn.com.lordavio.ui.crowdfund;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.entity.CrowdFinancialInfo;
import cn.com.braretro.parser.CrowdFinancialParser;
import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 众筹回执单的响应事件侦听器<br>
 * 
 * @see CrowdFund_ConfirmActivity
 */
class CrowdFundConfirmResultResponseListener implements com.melvitix.http.client.ResultCallback {

	final CrowdFund_ConfirmActivity activity;

	CrowdFundConfirmResultResponseListener(CrowdFund_ConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object t) {
		this.activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object obj) {
		this.activity.activity.dismissDialog();

		JSONObject jResp = JSON.parseObject(obj.toString());
		if (this.activity.activity.checkResponse(jResp)) {
			CrowdFinancialInfo info = new CrowdFinancialParser().parseCrowdFinancialInfo(jResp);
			
			Intent intent = new Intent(this.activity, CrowdFund_FinishActivity.class);
			Bundle bundle = new Bundle();
			// The info sits under the Info key in a Bundle, and that Bundle travels as the bundle
			// extra, so the finish screen has to read both keys.
			bundle.putSerializable("Info", info);
			intent.putExtra("bundle", bundle);

			this.activity.startActivityForResult(intent, 101);
			ActivityTransitionUtils.applyTransition(this.activity, 0, 0);
		} else {
			// callback may be null, so it is checked before onError is called; finishConfirm runs
			// either way.
			if (this.activity.callback != null) {
				
				this.activity.callback.onError();
			}

			this.activity.finishConfirm();
		}
	}
}
