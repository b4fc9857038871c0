/*
 * GET request that decodes the body to text using the charset from the response headers. The text
 * goes through the ResponseParser when one is given, and the listener receives either the parsed
 * object or the raw text.
 */
package com.melvitix.http.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/**
 * 响应文本交给ResponseParser解析；没有parser时直接返回文本
 */
public class ParserRequest extends com.android.volley.Request {

	private final ResponseParser parser;

	private final Response.Listener listener;

	public ParserRequest(String url, ResponseParser parser,
			Response.Listener listener, Response.ErrorListener errorListener) {
		super(Method.GET, url, errorListener);
		this.parser = parser;
		this.listener = listener;
	}

	@Override
	protected Response parseNetworkResponse(NetworkResponse response) {
		String text;
		try {
			// If the header charset is unsupported, decoding falls back to the platform default
			// charset.
			text = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
		} catch (UnsupportedEncodingException e) {
			text = new String(response.data);
		}
		// Volley calls parseNetworkResponse on a worker thread, so the parser's work stays off the
		// main thread.
		Object result = parser != null ? parser.parse(text) : text;
		return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	protected void deliverResponse(Object response) {
		listener.onResponse(response);
	}
}
