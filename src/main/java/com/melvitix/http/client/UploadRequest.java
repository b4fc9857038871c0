/*
 * POST request whose body is the params' multipart form data, sent with a content type that names
 * the same boundary.
 */
package com.melvitix.http.client;

import com.android.volley.Request;
import com.android.volley.Response;
import com.melvitix.http.params.RequestParams;

class UploadRequest extends ParamsStringRequest {

	UploadRequest(HttpClient client, String url,
			Response.Listener stringListener,
			Response.ErrorListener stringErrorListener, RequestParams params) {
		super(client, Request.Method.POST, url, stringListener, stringErrorListener, null);
		this.uploadParams = params;
	}

	@Override
	public String getBodyContentType() {
		// The header and the body both read the same RequestParams boundary field, so they always
		// agree.
		return "multipart/form-data; boundary=" + uploadParams.boundary;
	}

	@Override
	public byte[] getBody() {
		return uploadParams.toMultipart();
	}

	private final RequestParams uploadParams;
}
