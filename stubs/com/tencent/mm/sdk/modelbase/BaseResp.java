/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk.modelbase.BaseResp): WeChat's answer, as
 * IWXAPI.handleIntent hands it to the app.
 */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {

	public int errCode;
}
