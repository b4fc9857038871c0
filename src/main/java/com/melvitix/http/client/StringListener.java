package com.melvitix.http.client;

import com.melvitix.http.volley.p;

class StringListener implements p {
	final HttpClient client;

	StringListener(HttpClient client, ResultCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void a(Object response) {
		handleResponse((String) response);
	}

	public void handleResponse(String response) {
		callback.onSuccess(response);
	}

	private final ResultCallback callback;
}
