/*
 * Stand-in for the WeChat open SDK's IWXAPI implementation (com.tencent.mm.sdk). sendReq records
 * the request in WXAPIFactory.sentRequests and returns true. handleIntent reads the intent that
 * WeChat would deliver to the app's WXEntryActivity: an int extra "_wxapi_baseresp_errcode"
 * (0 ok, -2 cancelled, -4 denied) becomes the BaseResp handed to the handler's onResp.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

class LocalWXAPI implements IWXAPI {

	static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

	final String appId;
	String registeredAppId;

	LocalWXAPI(String appId) {
		this.appId = appId;
	}

	@Override
	public boolean registerApp(String appId) {
		registeredAppId = appId;
		return true;
	}

	@Override
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (intent == null || handler == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
			return false;
		}
		BaseResp resp = new BaseResp();
		resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
		handler.onResp(resp);
		return true;
	}

	@Override
	public boolean sendReq(BaseReq req) {
		WXAPIFactory.sentRequests.add(req);
		return true;
	}
}
