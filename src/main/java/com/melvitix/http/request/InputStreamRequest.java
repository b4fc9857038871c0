/*
 * Volley request that hands the response body to its listener as an InputStream over bytes already
 * in memory, with cache headers parsed from the response.
 */
package com.melvitix.http.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * 以InputStream返回响应数据
 */
public class InputStreamRequest extends com.android.volley.Request<InputStream> {

	private final Response.Listener listener;

	public InputStreamRequest(int method, String url,
			Response.Listener listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.listener = listener;
	}

	@Override
	protected Response parseNetworkResponse(NetworkResponse response) {
		// The stream wraps response.data, so reading it never touches the network.
		InputStream stream = new ByteArrayInputStream(response.data);
		return Response.success(stream, HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	protected void deliverResponse(InputStream response) {
		listener.onResponse(response);
	}
}
