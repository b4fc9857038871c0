/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi.IWXAPI): the members that the app
 * calls. WXAPIFactory makes the one implementation, LocalWXAPI.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

	boolean registerApp(String appId);

	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

	boolean sendReq(BaseReq req);
}
