/*
 * Adapts an activity-result listener to a CropCallback by forwarding each result intent unchanged.
 * An IntentToBitmapAdapter fits as that CropCallback.
 */
package cn.com.braretro.util;

import android.content.Intent;

import cn.com.braretro.callback.CropCallback;
import cn.com.lordavio.ui.base.IntentResultListener;

class IntentForwarder implements IntentResultListener {
	private final CropCallback listener;
	
	IntentForwarder(CropCallback listener) {
		this.listener = listener;
	}
	
	@Override
	public void onResult(Intent intent) {
		listener.onIntentResult(intent);
	}
}
