/*
 * Success side of stream requests: logs the delivered InputStream and hands it to the callback.
 */
package com.melvitix.http.client;

import com.melvitix.http.log.LogUtil;
import com.android.volley.Response;

import java.io.InputStream;

class StreamListener implements Response.Listener {
	final HttpClient client;

	StreamListener(HttpClient client, ResultCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void onResponse(Object response) {
		// The raw listener delivers Object, so the value is cast; this listener does not close the
		// stream.
		handleResponse((InputStream) response);

	}

	public void handleResponse(InputStream response) {

		LogUtil.debug(client.context, "");
		LogUtil.debug(client.context, response + "");

		callback.onSuccess(response);

	}

	private final ResultCallback callback;
}
