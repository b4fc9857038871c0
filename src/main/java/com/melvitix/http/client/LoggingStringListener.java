/*
 * Logs a string response body and passes it to the caller's callback as the success result.
 */
package com.melvitix.http.client;

import com.melvitix.http.log.LogUtil;
import com.android.volley.Response;

class LoggingStringListener implements Response.Listener {
	final HttpClient client;

	LoggingStringListener(HttpClient client, ResultCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void onResponse(Object response) {
		// The raw listener delivers Object, so a response that is not a String throws
		// ClassCastException here.
		handleResponse((String) response);
	}

	public void handleResponse(String response) {
		LogUtil.debug(client.context, "");
		LogUtil.debug(client.context, response + "");

		callback.onSuccess(response);
	}

	private final ResultCallback callback;
}
