package cn.com.braretro.adapter;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Bitmaps are keyed by the image key string. cache must be assigned before either a method is
 * called.
 */
class BitmapLruCache implements com.melvitix.http.volley.toolbox.u {

	private LruCache cache;

	@Override
	public Bitmap a(String url) {
		return (Bitmap) cache.get(url);
	}

	@Override
	public void a(String url, Bitmap bitmap) {
		cache.put(url, bitmap);
	}
}
