package cn.com.braretro.callback;

import android.graphics.Bitmap;

/**
 * Receives the picked, shot or cropped picture; null when there is none.
 */
public interface BitmapCallback {
	void onBitmap(Bitmap bitmap);
}
