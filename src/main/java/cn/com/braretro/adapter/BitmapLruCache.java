/*
 * Adapts an LruCache to Volley's ImageLoader.ImageCache: getBitmap and putBitmap go straight to
 * the cache under the given string key.
 */
package cn.com.braretro.adapter;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Bitmaps are keyed by the image key string.
 */
class BitmapLruCache implements ImageLoader.ImageCache {

	private LruCache cache;

	/**
	 * sizeOf is not overridden, so maxSize counts entries rather than bytes; ShopGoodsAdapter's 20
	 * keeps at most 20 bitmaps before the least recently used one is evicted.
	 */
	BitmapLruCache(int maxSize) {
		cache = new LruCache(maxSize);
	}

	@Override
	public Bitmap getBitmap(String url) {
		return (Bitmap) cache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		cache.put(url, bitmap);
	}
}
