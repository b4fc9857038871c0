package com.melvitix.http.client;

import com.melvitix.http.volley.VolleyError;

class StringErrorListener implements com.melvitix.http.volley.o {
	final HttpClient client;

	StringErrorListener(HttpClient client, ResultCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void a(VolleyError error) {
		callback.onFailure(error.getMessage());
	}

	private final ResultCallback callback;
}
