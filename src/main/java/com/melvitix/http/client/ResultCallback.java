/*
 * Callback that receives either a request's result or its error.
 */
package com.melvitix.http.client;

/**
 * 请求结果回调：成功时收到响应（字符串、图片或数据流），失败时收到错误信息。
 */
public interface ResultCallback {

	void onSuccess(Object result);

	void onFailure(Object error);
}
