/*
 * Handles the account lookup reply for the enter screen. A reply that passes checkResponse stores
 * the schedule flag and account number on the activity and opens the result page; any other reply
 * requests a new token instead. The progress dialog is dismissed on both paths.
 */
package cn.com.lordavio.ui.register;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 账户查询回调：成功后保存账号信息并进入结果页，失败则重新获取Token
 */
class AccountCheckCallback implements com.melvitix.http.client.ResultCallback {

	final AutoRegister_EnterActivity activity;

	AccountCheckCallback(AutoRegister_EnterActivity activity) {
		this.activity = activity;
	}

	/** 请求失败 */
	@Override
	public void onFailure(Object failureInfo) {
		activity.activity.dismissDialog();
	}

	/** 请求成功 */
	@Override
	public void onSuccess(Object successInfo) {

		JSONObject jo = JSON.parseObject(successInfo.toString());
		if (activity.activity.checkResponse(jo)) {

			activity.scheduleOpenFlag = jo.getString("IsScheuleOpenFlag");// 是否开通预约服务标识
			activity.accountNo = jo.getString("AccountNo");

			activity.openResultPage();
		} else {
			activity.requestToken();
		}
		activity.activity.dismissDialog();
	}
}
