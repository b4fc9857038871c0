package com.melvitix.http.client;

import com.melvitix.http.volley.VolleyError;

class BitmapErrorListener implements com.melvitix.http.volley.o {
	final HttpClient client;

	BitmapErrorListener(HttpClient client, ResultCallback callback) {
		super();
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void a(VolleyError error) {

		callback.onFailure(error.getMessage());

	}

	/**
	 * 回调接口
	 */

	private final ResultCallback callback;
}
