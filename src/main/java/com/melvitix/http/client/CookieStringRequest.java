/*
 * Parser-backed string request used to obtain cookies. It runs the parent's parsing, then records
 * any Set-Cookie header in HttpClient's static fields. On sending it adds a Cookie header built
 * from those fields plus the client's extra headers.
 */
package com.melvitix.http.client;

import android.os.Build;

import com.melvitix.http.log.LogUtil;
import com.melvitix.http.request.ParserRequest;
import com.melvitix.http.request.ResponseParser;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class CookieStringRequest extends ParserRequest {
	final HttpClient client;

	CookieStringRequest(HttpClient client, String url, ResponseParser parse,
			Response.Listener stringListener,
			Response.ErrorListener stringErrorListener) {
		super(url, parse, stringListener, stringErrorListener);
		this.client = client;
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
		// Unlike the bitmap and stream requests, the session value is taken only from headers that
		// start with JSESSIONID; e.g. "JSESSIONID=ab; Path=/" gives "JSESSIONID=ab".
		if (rawCookies != null && rawCookies.startsWith("JSESSIONID")) {
			String sessionId = client.extractBetween(rawCookies, "", ";");
			// Level 9 is Gingerbread; on newer SDKs the stored session value is left unchanged.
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
	public Map getHeaders() throws AuthFailureError {
		Map headers = null;
		// With no non-empty session value this falls back to the parent's headers, skipping both
		// the Cookie entry and the extra headers.
		if (HttpClient.sessionCookie != null && HttpClient.sessionCookie.length() > 0) {
			headers = new HashMap();
			if (HttpClient.cookie != null) {
				headers.put("Cookie", HttpClient.cookie + ";" + HttpClient.sessionCookie);
			} else {
				headers.put("Cookie", HttpClient.sessionCookie);
			}

			if (client.extraHeaders != null) {
				Set keySet = client.extraHeaders.keySet();
				Iterator iterator = keySet.iterator();
				String key;
				while (iterator.hasNext()) {
					// Extra headers are put after Cookie, so a same-named extra entry overrides
					// the built one.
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
}
