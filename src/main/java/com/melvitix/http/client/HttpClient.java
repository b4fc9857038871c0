/*
 * Front end to a Volley request queue. Each request method wraps the caller's ResultCallback in a
 * success listener and an error listener, builds a request of the matching type, turns off
 * response caching, sets a single-attempt retry policy using timeoutMs, and queues it. Cookie
 * state lives in static fields that every request type reads and writes, so it is shared across
 * instances. destroy stops and nulls the queue, so no request method may be called after it.
 */
package com.melvitix.http.client;

import android.content.Context;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.melvitix.http.log.LogUtil;
import com.melvitix.http.params.RequestParams;
import com.melvitix.http.request.ResponseParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpClient {

	/**
	 * These values match Volley's Request.Method codes, where 0 is GET and 1 is POST.
	 */
	public static int methodGet = 0;

	public static int methodPost = 1;

	/**
	 * 缓存大小
	 */
	public static int cacheSize = 4 * 1024 * 1024;

	/**
	 * 默认超时时间： 30秒
	 */
	public static int timeoutMs = 30000;

	private RequestQueue queue;

	/**
	 * Holds the part of the last non-empty Set-Cookie header before its first semicolon, and is
	 * prepended to the Cookie header; it is volatile because the queue's worker threads write it.
	 */
	public static volatile String cookie;

	/**
	 * Cookie
	 */
	public static volatile String sessionCookie;

	Context context;

	public static List pendingRequests = new ArrayList();

	public static List finishedRequests = new ArrayList();

	/**
	 * Headers added to each request by the request types; null means none.
	 */
	Map extraHeaders = null;

	public HttpClient(Context context) {
		this.context = context.getApplicationContext();
		queue = Volley.newRequestQueue(context);
		// 开启队列
		queue.start();
	}

	/**
	 * 取得两个字符串中间的内容
	 * 
	 * @param contents
	 *            被查在串
	 * @param left
	 *            左边界串
	 * @param right
	 *            右边界串
	 * @return 中间串
	 */
	String extractBetween(String contents, String left, String right) {
		// Example: contents "a=1; Path=/", left "", right ";" gives start 0 and end 3, returning
		// "a=1"; with no right boundary the rest of the string is returned.
		int startIndex = 0;
		if (left != null && left.length() > 0) {
			startIndex = contents.indexOf(left)
					+ left.length();
		}
		int endIndex = contents.indexOf(right, startIndex);
		if (endIndex < 0) {
			endIndex = contents.length();
		}
		return contents.substring(startIndex, endIndex);
	}

	private ImageLoader.ImageCache createImageCache() {

		// The support LruCache counts each entry as size 1 unless sizeOf is overridden, so
		// cacheSize here limits the number of bitmaps, not bytes.
		return new LruImageCache(this, new LruCache(cacheSize));

	}

	public void destroy() {
		if (null != queue) {
			queue.stop();
			queue = null;
		}
	}

	/**
	 * 发起请求
	 * 
	 * @param url
	 * @param callback
	 */
	public void requestString(String url, final int method,
			final Map params, final ResultCallback callback) {

		LogUtil.debug(context, "http数据请求开始！");
		LogUtil.debug(context, url + "");

		// 发起请求
		ParamsStringRequest sRequest = new ParamsStringRequest(this, method, url, new LoggingStringListener(
				this, callback), new LoggingErrorListener(this, callback),
				params);

		try {
			// keeps the catch valid when getHeaders() declares no checked exception
			if (false) {
				throw (AuthFailureError) null;
			}
			LogUtil.debug(context, "sRequest请求headers：" + sRequest.getHeaders().keySet());
		} catch (AuthFailureError e) {
		}

		sRequest.setShouldCache(false);
		// DefaultRetryPolicy with 0 retries and a multiplier of 1.0 makes a single attempt that
		// times out after timeoutMs.
		sRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0,
				1.0f));
		queue.add(sRequest);
	}


	public void displayImage(String url, ImageView imageView,
			int maxWidth, int maxHeight) {
		// Each call makes its own cache and loader, so bitmaps cached by one call are not reused
		// by the next.
		ImageLoader.ImageCache cache = createImageCache();
		ImageLoader loader = new ImageLoader(queue, cache);
		// Resource ids of 0 tell Volley's image listener to set no placeholder and no error image.
		loader.get(url, ImageLoader.getImageListener(
				imageView, 0, 0), maxWidth, maxHeight);
	}

	/**
	 * 以stringreq形式获取cookie
	 * 
	 * @param url
	 * @param callback
	 */
	public void requestCookie(String url, ResponseParser parse,
			final ResultCallback callback) {

		LogUtil.debug(context, "http数据请求开始！");
		LogUtil.debug(context, url + "");
		// 发起请求
		CookieStringRequest sRequest = new CookieStringRequest(this, url, parse,
				new StringListener(this, callback),
				new StringErrorListener(this, callback));
		sRequest.setShouldCache(false);
		sRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0,
				1.0f));

		queue.add(sRequest);
	}

	/**
	 * 显示网络图片
	 */
	public void displayNetworkImage(String url, NetworkImageView imageView,
			int maxWidth, int maxHeight) {
		ImageLoader.ImageCache cache = createImageCache();

		// NetworkImageView按自身大小取图
		ImageLoader loader = new ImageLoader(queue, cache);
		imageView.setImageUrl(url, loader);
	}

	/**
	 * 获取图片
	 * 
	 * @param url
	 * @param callback
	 */
	public void requestBitmap(String url, final Map params,
			final ResultCallback callback) {

		LogUtil.debug(context, "http数据请求开始！");
		LogUtil.debug(context, url + "");

		// 发起请求
		BitmapRequest sRequest = new BitmapRequest(this, url,
				new BitmapListener(this, callback), 0, 0, null,
				new BitmapErrorListener(this, callback), params);
		sRequest.setShouldCache(false);
		sRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0,
				1.0f));

		queue.add(sRequest);
	}

	public void setExtraHeaders(Map extraHeaders) {
		// The map is kept by reference, and headers are read at send time, so later changes to it
		// affect requests sent afterwards.
		this.extraHeaders = extraHeaders;
	}

	/**
	 * 获取Stream
	 * 
	 * @param url
	 * @param callback
	 */
	public void requestStream(String url, final int method,
			final Map params, final ResultCallback callback) {

		LogUtil.debug(context, "Stream数据请求开始！");
		LogUtil.debug(context, url + "");
		// 发起请求
		StreamRequest sRequest = new StreamRequest(this, method, url,
				new StreamListener(this, callback),
				new LoggingStreamErrorListener(this, callback), params);
		sRequest.setShouldCache(false);
		sRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0,
				1.0f));

		queue.add(sRequest);
	}

	/**
	 * 以multipart形式上传
	 * 
	 * @param url
	 * @param callback
	 */
	public void upload(String url, RequestParams params,
			final ResultCallback callback) {

		LogUtil.debug(context, "http上传请求开始！");
		LogUtil.debug(context, url + "");

		UploadRequest sRequest = new UploadRequest(this, url, new LoggingStringListener(
				this, callback), new LoggingErrorListener(this, callback),
				params);
		sRequest.setShouldCache(false);
		sRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0,
				1.0f));
		queue.add(sRequest);
	}

}
