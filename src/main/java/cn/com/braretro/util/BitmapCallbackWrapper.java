/*
 * Passes the bitmap produced after an image pick straight to the wrapped BitmapCallback,
 * unchanged. It is created by ImagePickIntentListener, which it keeps as its owner.
 */
package cn.com.braretro.util;

import android.graphics.Bitmap;

import cn.com.braretro.callback.BitmapCallback;

class BitmapCallbackWrapper implements BitmapCallback {
    final ImagePickIntentListener owner;
    private final BitmapCallback callback;
    
    BitmapCallbackWrapper(ImagePickIntentListener owner, BitmapCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
    
    @Override
    public void onBitmap(Bitmap bitmap) {
    	callback.onBitmap(bitmap);
    }
}
