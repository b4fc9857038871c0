/*
 * Closes the cart's progress dialog on both outcomes and runs a successful reply through
 * checkResponse; no cart state changes here.
 */
package cn.com.lordavio.ui.mall;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.melvitix.http.client.ResultCallback;

/*
 * 请求结果校验回调
 */
class ShoppingCartCheckCallback implements ResultCallback {

	final MallShoppingCartActivity activity;
	ShoppingCartCheckCallback(MallShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object errmsg) {
		activity.activity.dismissDialog();
	}
	@Override
	public void onSuccess(Object content) {
		activity.activity.dismissDialog();
		JSONObject json = JSON.parseObject(content.toString());
		// The boolean result is ignored, so checkResponse's own handling is the only effect.
		activity.activity.checkResponse(json);
	}

}
