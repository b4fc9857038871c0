/*
 * Receives a decoded bitmap from the request queue and hands it to the caller's callback as the
 * success result.
 */
package com.melvitix.http.client;

import android.graphics.Bitmap;

import com.android.volley.Response;

class BitmapListener implements Response.Listener {
	final HttpClient client;

	BitmapListener(HttpClient client, ResultCallback callback) {
		super();
		this.client = client;
		this.callback = callback;
	}

	public void handleResponse(Bitmap response) {

		callback.onSuccess(response);

	}

	@Override
	public void onResponse(Object response) {
		// The raw listener type delivers Object, so the value is cast here and anything other than
		// a Bitmap throws ClassCastException.
		handleResponse((Bitmap) response);
	}

	/**
	 * 回调接口
	 */

	private final ResultCallback callback;
}
