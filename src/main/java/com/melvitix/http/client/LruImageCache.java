/*
 * Adapts an LruCache to Volley's ImageCache so that ImageLoader can look up and store bitmaps by
 * its cache keys.
 */
package com.melvitix.http.client;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

class LruImageCache implements ImageLoader.ImageCache {
	final HttpClient client;

	LruImageCache(HttpClient client, LruCache cache) {
		this.client = client;
		this.cache = cache;
	}

	@Override
	public Bitmap getBitmap(String key) {
		// A miss returns null, which makes ImageLoader fetch the image over the network.
		return (Bitmap) cache.get(key);
	}

	@Override
	public void putBitmap(String key, Bitmap bitmap) {
		cache.put(key, bitmap);
	}

	private final LruCache cache;
}
