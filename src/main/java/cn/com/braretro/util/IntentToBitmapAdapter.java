/*
 * CropCallback that extracts a bitmap from the result intent with ImageUtils.getBitmapFromIntent.
 * It passes whatever comes back, unchecked, to the BitmapCallback.
 */
package cn.com.braretro.util;

import android.content.Intent;

import cn.com.braretro.callback.BitmapCallback;
import cn.com.braretro.callback.CropCallback;

class IntentToBitmapAdapter implements CropCallback {
	private final BitmapCallback callback;
	
	IntentToBitmapAdapter(BitmapCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onIntentResult(Intent intent) {
		callback.onBitmap(ImageUtils.getBitmapFromIntent(intent));
	}
}
