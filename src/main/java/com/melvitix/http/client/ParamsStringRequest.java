package com.melvitix.http.client;

import android.os.Build;

import com.melvitix.http.log.LogUtil;
import com.melvitix.http.volley.k;
import com.melvitix.http.volley.n;
import com.melvitix.http.volley.p;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class ParamsStringRequest extends com.melvitix.http.volley.a.c {

	final HttpClient client;

	ParamsStringRequest(HttpClient client2, int method,
			String url, p stringListener,
			com.melvitix.http.volley.o stringErrorListener, Map params) {
		super(method, url, stringListener, stringErrorListener);
		client = client2;
		this.params = params;
	}

	@Override
	protected n a(k response) {

		n transformResponse = super.a(response);

		// 取出cookie
		Map<String, String> headers = response.c;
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
	protected Map b() {
		Map map;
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
	public Map a() {

		Map headers = new HashMap();
		if (HttpClient.sessionCookie != null && HttpClient.sessionCookie.length() > 0) {
			if (HttpClient.cookie != null) {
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
