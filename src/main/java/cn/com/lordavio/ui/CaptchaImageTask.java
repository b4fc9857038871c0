/*
 * Runnable posted by CaptchaCallback that shows a received captcha bitmap in the login fragment's
 * captcha image, or the error drawable when the bitmap is null, and stops the loading animation in
 * both cases.
 */
package cn.com.lordavio.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import cn.com.lordavio.R;

class CaptchaImageTask implements Runnable {

	final CaptchaCallback callback;
	private final Bitmap bitmap;

	CaptchaImageTask(CaptchaCallback callback, Bitmap bitmap) {
		this.callback = callback;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		// A successful response that carries no bitmap falls back to the same error image used
		// when the request fails.
		if (this.bitmap != null) {
			BitmapDrawable captchaDrawable = new BitmapDrawable(bitmap);
			this.callback.fragment.captchaImage.setImageDrawable(captchaDrawable);
			this.callback.fragment.captchaAnimation.stop();
		} else {
			this.callback.fragment.captchaImage
					.setImageResource(R.drawable.captcha_error);
			this.callback.fragment.captchaAnimation.stop();
		}
	}
}
