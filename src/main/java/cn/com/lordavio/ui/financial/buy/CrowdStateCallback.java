/*
 * Handles the crowdfunding pre-check posted from the finance menu and closes the dialog on both
 * outcomes. An accepted reply opens the crowdfunding list only when "CrowdState" is exactly "Y".
 */
package cn.com.lordavio.ui.financial.buy;

import cn.com.braretro.util.DialogUtils;
import cn.com.lordavio.ui.crowdfund.CrowdFund_QryListActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class CrowdStateCallback implements ResultCallback {
	final FinanclalMenuListActivity activity;

	CrowdStateCallback(FinanclalMenuListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object data) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object data) {
		activity.activity.dismissDialog();
		JSONObject json = JSON.parseObject(data.toString());
		if (activity.activity.checkResponse(json)) {
			if ("Y".equals(json.getString("CrowdState")))
				activity.startForwardIntent(CrowdFund_QryListActivity.class);
			else {
				DialogUtils.showNoticeDialog(activity.activity, "该功能正在维护中，敬请期待",
						null);
			}
		}
	}
}
