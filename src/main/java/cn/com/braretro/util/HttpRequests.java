/*
 * Sends a form POST to a named endpoint through a new async client for each call. It attaches
 * fixed headers, any stored cookies and fixed bank, channel, locale and login-type parameters. It
 * shows the activity's progress dialog before posting, and UploadResponseHandler closes it on
 * success or failure.
 */
package cn.com.braretro.util;

import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.http.client.HttpClient;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class HttpRequests {

	/**
	 * 异步请求接口
	 */
	public static void postRequest(BaseActivity act, RequestParams params, String requestName, final DialogActionCallback callback) {

		AsyncHttpClient client = new AsyncHttpClient();

		try {
			client.addHeader("Accept-Language", "zh-CN,zh;q=0.8");
			client.addHeader("Accept", "text/xml,application/json");
			client.addHeader("Connection", "Keep-Alive");

			if(HttpClient.sessionCookie != null && HttpClient.sessionCookie.length() > 0) {

				if(HttpClient.cookie != null) {

					// When both cookies exist they are joined with a semicolon, general cookie
					// first. A null or empty session cookie sends no Cookie header, even if the
					// general cookie is set.
					client.addHeader("Cookie", HttpClient.cookie + ";" + HttpClient.sessionCookie);
				}else {

					client.addHeader("Cookie", HttpClient.sessionCookie);
				}
			}

			params.put("BankId", "9999");
			params.put("_ChannelId", "PMBS");
			params.put("_locale", "zh_CN");
			params.put("LoginType", "P");

		} catch (Exception e) {

			e.printStackTrace();
		}

		act.showDialog();

		client.post("https://api.example/portal/" + requestName, params, new UploadResponseHandler(act, callback));
	}
}
