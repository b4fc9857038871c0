/*
 * Keeps text form fields in insertion order and serializes them as a multipart/form-data body. The
 * boundary is fixed when the object is created, from the current time in milliseconds.
 */
package com.melvitix.http.params;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 上传参数，以multipart/form-data发送
 */
public class RequestParams {

	public final String boundary = "----" + System.currentTimeMillis();

	/**
	 * LinkedHashMap keeps the parts in put order, and putting a key again replaces its value in
	 * place.
	 */
	private final Map params = new LinkedHashMap();

	public void put(String key, String value) {
		params.put(key, value);
	}

	/**
	 * 拼出multipart请求体
	 */
	public byte[] toMultipart() {
		StringBuilder body = new StringBuilder();
		Iterator iterator = params.keySet().iterator();
		String key;
		while (iterator.hasNext()) {
			key = (String) iterator.next();
			body.append("--").append(boundary).append("\r\n");
			body.append("Content-Disposition: form-data; name=\"").append(key).append("\"\r\n\r\n");
			body.append(params.get(key)).append("\r\n");
		}
		// The closing delimiter ends with two extra dashes; with no params, this line is the whole
		// body.
		body.append("--").append(boundary).append("--\r\n");
		try {
			return body.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			return body.toString().getBytes();
		}
	}

	@Override
	public String toString() {
		return params.toString();
	}
}
