/*
 * Receives the intent an activity returns and passes it, with the crop choice, to
 * ImageUtils.handleImageResult. It wraps the caller's callback in a BitmapResultForwarder, which
 * hands bitmaps through unchanged.
 */
package cn.com.braretro.util;

import android.content.Intent;

import cn.com.braretro.callback.BitmapCallback;
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.lordavio.ui.base.IntentResultListener;

class ImagePickResultListener implements IntentResultListener {

	private final BitmapCallback callback;
	final ImagePickerClickListener owner;
	private final boolean cropEnabled;
	private final BaseActivity activity;

	ImagePickResultListener(ImagePickerClickListener ownerInstance, BaseActivity act, boolean enabled, BitmapCallback callbackEntity) {
		owner = ownerInstance;
		activity = act;
		cropEnabled = enabled;
		callback = callbackEntity;
	}

	@Override
	public void onResult(Intent data) {

		ImageUtils.handleImageResult(activity, data, cropEnabled, new BitmapResultForwarder(this, callback));
	}
}
