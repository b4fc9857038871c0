/*
 * Decides whether the fund feature can be entered for MyAccountFragment. After the dialog is
 * dismissed and the response checked, FundState "Y" with Openflag "N" goes on to
 * fragment.queryMyProducts; "Y" with any other Openflag shows a coming-soon notice, and any other
 * FundState shows a feature-closed notice.
 */
package cn.com.lordavio.ui;

import cn.com.braretro.util.DialogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class FundStateCallback implements ResultCallback {
	final MyAccountFragment fragment;
	FundStateCallback(MyAccountFragment fragment){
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
		 System.out.println(jb);
		 if (fragment.activity.checkResponse(jb)) {
		 String fundStatus = jb.getString("FundState");
		 String Openflag = jb.getString("Openflag");
		 if ("Y".equals(fundStatus)) {
		 // A missing Openflag is not "N", so it gets the coming-soon notice.
		 if ("N".equals(Openflag)) {
			 fragment.queryMyProducts();
		 } else {
			 DialogUtils
			 .showNoticeDialog(fragment.activity,
			 "敬请期待！",
			 new FundStateNoticeListener(this));
		 }
		 } else {
			 DialogUtils.showNoticeDialog(fragment.activity,
			 "对不起，该功能目前已关闭！",
			 new FundClosedNoticeListener(this));
		 }
		 }
	}
}
