/*
 * Fills the account fragment's total-asset text from the balance reply: the dialog is dismissed on
 * both outcomes, and only a response passing checkResponse updates the text, so a failure leaves
 * the previous value on screen.
 */
package cn.com.lordavio.ui;

import cn.com.braretro.util.FormatUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class MyAccountBalanceCallback implements ResultCallback{
	final MyAccountFragment fragment;
	MyAccountBalanceCallback(MyAccountFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onFailure(Object result) {
		fragment.activity.dismissDialog();
	}
	@Override
	public void onSuccess(Object result) {
		fragment.activity.dismissDialog();
		JSONObject json = JSON.parseObject(result.toString());
		System.out.println(json);
		if(fragment.activity.checkResponse(json)){
			fragment.totalAssetText.setText(FormatUtils.formatTwoDecimals(json.getString("MediavailbalAll")));
		}
	}
}
