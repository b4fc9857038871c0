package cn.com.braretro.callback;

import android.content.Intent;

/**
 * Receives the result intent of the crop screen.
 */
public interface CropCallback {
	void onIntentResult(Intent intent);
}
