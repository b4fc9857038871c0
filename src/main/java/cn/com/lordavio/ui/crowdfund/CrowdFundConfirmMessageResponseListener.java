/*
 * Shows the message returned by a confirm-page request as a short toast, then dismisses the
 * progress dialog held by the inner activity.
 */
package cn.com.lordavio.ui.crowdfund;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 确认页消息请求的响应事件侦听器<br>
 * 
 * @see CrowdFund_ConfirmActivity
 */
class CrowdFundConfirmMessageResponseListener implements com.melvitix.http.client.ResultCallback {

	final CrowdFund_ConfirmActivity activity;

	CrowdFundConfirmMessageResponseListener(CrowdFund_ConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object t) {
		this.activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object obj) {
		JSONObject jResp = JSON.parseObject(obj.toString());

		// When parsing yields null, the raw response text is toasted instead of a field value.
		if (jResp == null) {
			ToastUtils.showToast(this.activity, obj.toString(), Toast.LENGTH_SHORT);
		} else {
			// The Content field is toasted only if checkResponse accepts the response.
			if (this.activity.activity.checkResponse(jResp)) {
				ToastUtils.showToast(this.activity, jResp.getString("Content"),
						Toast.LENGTH_SHORT);
			}
		}
		// Dismissal comes after the toast here, where most other listeners dismiss first.
		this.activity.activity.dismissDialog();
	}
}
