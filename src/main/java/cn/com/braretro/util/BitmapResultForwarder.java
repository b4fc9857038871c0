/*
 * Passes each bitmap it receives, null included, unchanged to the wrapped callback. The owner
 * reference is stored next to it, but onBitmap does not read it.
 */
package cn.com.braretro.util;

import android.graphics.Bitmap;

import cn.com.braretro.callback.BitmapCallback;

class BitmapResultForwarder implements BitmapCallback {

	final ImagePickResultListener owner;
	private final BitmapCallback callback;

	BitmapResultForwarder(ImagePickResultListener ownerInstance, BitmapCallback callbackEntity) {
		owner = ownerInstance;
		callback = callbackEntity;
	}

	@Override
	public void onBitmap(Bitmap bitmap) {
		callback.onBitmap(bitmap);
	}
}
