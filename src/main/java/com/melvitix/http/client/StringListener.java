/*
 * Passes the parsed string from a requestCookie call straight to the caller's callback, without
 * logging.
 */
package com.melvitix.http.client;

import com.android.volley.Response;

class StringListener implements Response.Listener {
	final HttpClient client;

	StringListener(HttpClient client, ResultCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void onResponse(Object response) {
		// A result that is not a String throws ClassCastException from this cast.
		handleResponse((String) response);
	}

	public void handleResponse(String response) {
		callback.onSuccess(response);
	}

	private final ResultCallback callback;
}
