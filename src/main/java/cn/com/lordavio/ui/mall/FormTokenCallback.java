/*
 * Ends a token request for the review screen and dismisses the dialog on either outcome. On
 * success it parses the reply as JSON and checks it through the evaluate activity's own
 * checkResponse, not the nested activity object that the other callbacks use.
 */
package cn.com.lordavio.ui.mall;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class FormTokenCallback implements ResultCallback {
	final OrderEvaluateActivity activity;
	FormTokenCallback (OrderEvaluateActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onFailure(Object arg0)
	{
		activity.activity.dismissDialog();
	}
	@Override
	public void onSuccess(Object arg0)
	{
		activity.activity.dismissDialog();
		final JSONObject jobj = JSON.parseObject(arg0.toString());
		// Stores the token from "_tokenName" when the reply passes checkResponse.
		if(activity.checkResponse(jobj)){
			activity.token= jobj.getString("_tokenName");
		}
	}
}
