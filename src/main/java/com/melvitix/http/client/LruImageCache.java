package com.melvitix.http.client;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.melvitix.http.volley.toolbox.u;

class LruImageCache implements u {
	final HttpClient client;

	LruImageCache(HttpClient client, LruCache cache) {
		this.client = client;
		this.cache = cache;
	}

	@Override
	public Bitmap a(String key) {
		return (Bitmap) cache.get(key);
	}

	@Override
	public void a(String key, Bitmap bitmap) {
		cache.put(key, bitmap);
	}

	private final LruCache cache;
}
