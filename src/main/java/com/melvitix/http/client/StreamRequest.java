/*
 * Request whose parsed result is an InputStream, carrying form parameters and the shared cookies.
 * After the parent parses a response, any Set-Cookie header updates HttpClient's static cookie
 * fields. On sending, a Cookie header and the client's extra headers are built from those fields.
 */
package com.melvitix.http.client;

import android.os.Build;

import com.melvitix.http.log.LogUtil;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.melvitix.http.request.InputStreamRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class StreamRequest extends InputStreamRequest {
	final HttpClient client;

	StreamRequest(HttpClient client, int method, String url,
			Response.Listener listener,
			Response.ErrorListener errorListener, Map params) {
		super(method, url, listener, errorListener);
		this.client = client;
		this.params = params;
	}

	@Override
	protected Response parseNetworkResponse(NetworkResponse response) {

		Response transformResponse = super.parseNetworkResponse(response);

		// 取出cookie
		Map<String, String> headers = response.headers;
		String rawCookies = headers.get("Set-Cookie");
		LogUtil.debug(client.context, headers.keySet() + "");
		LogUtil.debug(client.context, rawCookies != null ? "Set-Cookie: ***" : "null");
		// An empty header skips this step, but the session step below still runs and, below
		// Gingerbread, stores "", which getHeaders treats as no session.
		if (rawCookies != null && !"".equals(rawCookies)) {
			if (rawCookies.contains(";")) {
				HttpClient.cookie = rawCookies.substring(0, rawCookies
						.indexOf(";"));
			} else {
				HttpClient.cookie = rawCookies;
			}
		}
		// 保存cookies

		if (rawCookies != null) {
			// Any Set-Cookie header, not just JSESSIONID, is reduced to its first segment to form
			// the session value.
			rawCookies = client.extractBetween(rawCookies, "", ";");
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
				HttpClient.sessionCookie = rawCookies;
			}

			LogUtil.debug(client.context, "cookies：" + (HttpClient.sessionCookie != null ? "***" : "null"));

		} else {
			LogUtil.debug(client.context, "");

		}
		return transformResponse;
	}

	@Override
	protected Map getParams() {
		Map map;
		// A null params map becomes a fresh empty map rather than null.
		if (params == null) {
			map = new HashMap();

			LogUtil.debug(client.context, map + "");
		} else {
			LogUtil.debug(client.context, params + "");
			map = params;
		}

		return map;
	}

	@Override
	public Map getHeaders() throws AuthFailureError {

		Map headers = null;
		// An empty or missing session value falls back to the parent's headers, and the extra
		// headers are then not added.
		if (HttpClient.sessionCookie != null && HttpClient.sessionCookie.length() > 0) {
			headers = new HashMap();
			if (HttpClient.cookie != null) {
				// The values are joined with no space, e.g. "a=1" and "b=2" give "a=1;b=2".
				headers.put("Cookie", HttpClient.cookie + ";" + HttpClient.sessionCookie);
			} else {
				headers.put("Cookie", HttpClient.sessionCookie);
			}

			if (client.extraHeaders != null) {
				Set keySet = client.extraHeaders.keySet();
				Iterator iterator = keySet.iterator();
				String key;
				while (iterator.hasNext()) {
					key = (String) iterator.next();
					headers.put(key, (String) client.extraHeaders
							.get(key));

				}
			}

			LogUtil.debug(client.context, headers.keySet() + "");
		} else {
			headers = super.getHeaders();
		}

		return headers;

	}

	private final Map params;

}
