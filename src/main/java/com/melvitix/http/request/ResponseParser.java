/*
 * Turns response text into the object a callback receives.
 */
package com.melvitix.http.request;

/**
 * 把响应文本解析成回调要的结果
 */
public interface ResponseParser {

	Object parse(String response);
}
