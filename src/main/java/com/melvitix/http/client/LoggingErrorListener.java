/*
 * Logs a failed request's message and reports it to the caller's callback, replacing a null
 * message with an empty string.
 */
package com.melvitix.http.client;

import com.melvitix.http.log.LogUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoggingErrorListener implements Response.ErrorListener {
	final HttpClient client;

	LoggingErrorListener(HttpClient client, ResultCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		LogUtil.debug(client.context, "");
		LogUtil.error(client.context, error.getMessage() + "");
		if (error != null) {
			// A null message becomes "", so onFailure gets a string rather than null.
			if (error.getMessage() != null) {
				callback
						.onFailure(error.getMessage());
			} else {
				callback
						.onFailure("");
			}
		} else {
			callback.onFailure("");

		}
	}

	private final ResultCallback callback;
}
