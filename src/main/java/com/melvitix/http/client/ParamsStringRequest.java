/*
 * String request that carries form parameters and the shared cookies. On response it runs the
 * parent's string parsing, then stores Set-Cookie data in HttpClient's static fields. On sending
 * it supplies the parameters and a header map holding the Cookie entry and the client's extra
 * headers.
 */
package com.melvitix.http.client;

import android.os.Build;

import com.melvitix.http.log.LogUtil;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class ParamsStringRequest extends StringRequest {

	final HttpClient client;

	ParamsStringRequest(HttpClient client, int method,
			String url, Response.Listener stringListener,
			Response.ErrorListener stringErrorListener, Map params) {
		super(method, url, stringListener, stringErrorListener);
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
		if (rawCookies != null && !"".equals(rawCookies)) {
			if (rawCookies.contains(";")) {
				HttpClient.cookie = rawCookies.substring(0, rawCookies
						.indexOf(";"));
			} else {
				HttpClient.cookie = rawCookies;
			}
		}
		// Only a JSESSIONID header updates the session value, and only below SDK level 9; other
		// headers still update the cookie above.
		if (rawCookies != null && rawCookies.startsWith("JSESSIONID")) {
			String sessionId = client.extractBetween(rawCookies, "", ";");
			if (Build.VERSION.SDK_INT < 9) {
				HttpClient.sessionCookie = sessionId;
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
		// A null map becomes a fresh empty one, so callers get a map, never null.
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
	public Map getHeaders() {

		// Unlike the other request types, this always returns a new map and adds the extra headers
		// even when no session value is stored, never falling back to the parent's headers.
		Map headers = new HashMap();
		if (HttpClient.sessionCookie != null && HttpClient.sessionCookie.length() > 0) {
			if (HttpClient.cookie != null) {
				// Example: cookie "a=1" and session "JSESSIONID=x" give the header
				// "a=1;JSESSIONID=x".
				headers.put("Cookie", HttpClient.cookie + ";" + HttpClient.sessionCookie);
			} else {
				headers.put("Cookie", HttpClient.sessionCookie);
			}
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
		return headers;
	}

	private final Map params;

}
