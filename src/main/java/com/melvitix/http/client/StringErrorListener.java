/*
 * Reports a failed requestCookie call to the caller's callback without logging.
 */
package com.melvitix.http.client;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StringErrorListener implements Response.ErrorListener {
	final HttpClient client;

	StringErrorListener(HttpClient client, ResultCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The message is passed unchanged and may be null.
		callback.onFailure(error.getMessage());
	}

	private final ResultCallback callback;
}
