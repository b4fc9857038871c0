/*
 * Receives the result intent of an image pick and hands it to ImageUtils.handleImageResult, along
 * with the activity and the crop flag fixed at construction. The resulting bitmap reaches the
 * caller's callback through a BitmapCallbackWrapper, which keeps this listener as its owner.
 */
package cn.com.braretro.util;

import android.content.Intent;

import cn.com.braretro.callback.BitmapCallback;
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.lordavio.ui.base.IntentResultListener;

class ImagePickIntentListener implements IntentResultListener {
	final CameraClickListener owner;
	private final BitmapCallback callback;
	private final boolean cropImage;
	private final BaseActivity activity;
	
	ImagePickIntentListener(CameraClickListener owner, BaseActivity activity, boolean cropImage, BitmapCallback callback) {
		this.owner = owner;
		this.activity = activity;
		this.cropImage = cropImage;
		this.callback = callback;
	}
	
	@Override
	public void onResult(Intent intent) {
		ImageUtils.handleImageResult(activity, intent, cropImage, new BitmapCallbackWrapper(this, callback));
	}
}
