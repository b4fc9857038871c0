/*
 * Stores the "_tokenName" value from a passing token response on the purchase confirmation
 * activity.
 */
package cn.com.lordavio.market.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class TokenCallback implements ResultCallback {
	final GoodBuyConfirmActivity activity;
	
	TokenCallback(GoodBuyConfirmActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onFailure(Object obj) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object obj) {
		JSONObject jsonObj;
		jsonObj = JSON.parseObject(obj.toString());
		// This uses the activity's own checkResponse, and the progress dialog is dismissed only
		// when that check passes.
		if(activity.checkResponse(jsonObj)){
			activity.tokenName=jsonObj.getString("_tokenName");
			activity.activity.dismissDialog();
		}
	}

}
