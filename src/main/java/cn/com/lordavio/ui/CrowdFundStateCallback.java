/*
 * Handles the crowd-fund state reply for MyAccountFragment: both outcomes dismiss the dialog
 * first, then a response passing checkResponse opens CrowdFund_QryListActivity or shows a notice
 * with no listener.
 */
package cn.com.lordavio.ui;

import cn.com.braretro.util.DialogUtils;
import cn.com.lordavio.ui.crowdfund.CrowdFund_QryListActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class CrowdFundStateCallback implements ResultCallback{
	final MyAccountFragment fragment;
	CrowdFundStateCallback(MyAccountFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onFailure(Object result) {
		fragment.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object result) {
		fragment.activity.dismissDialog();
		 JSONObject jb=JSON.parseObject(result.toString());
		 if (fragment.activity.checkResponse(jb)) {
		 String fundStatus = jb.getString("CrowdState");
		 // "Y".equals sends a missing CrowdState to the notice rather than the list.
		 if ("Y".equals(fundStatus)){
		 fragment.startForwardIntent(CrowdFund_QryListActivity.class);
		 } else {
		 DialogUtils
		 .showNoticeDialog(fragment.activity,
		 "该功能正在维护中，敬请期待",
		 null);
		 }
		 }
	}
}
