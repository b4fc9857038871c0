/*
 * Forwards a failed bitmap request to the caller's callback, passing along the error's message.
 */
package com.melvitix.http.client;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BitmapErrorListener implements Response.ErrorListener {
	final HttpClient client;

	BitmapErrorListener(HttpClient client, ResultCallback callback) {
		super();
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		// The message is passed as is, so it may be null when the error carries none.
		callback.onFailure(error.getMessage());

	}

	/**
	 * 回调接口
	 */

	private final ResultCallback callback;
}
