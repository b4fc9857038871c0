package cn.com.lordavio.ui.register;

import android.graphics.Bitmap;

import cn.com.braretro.util.BitmapCodec;

/**
 * 刷新验证码
 * 
 * 
 */
class CaptchaImageCallback implements com.melvitix.http.a.o {

	final AutoRegister_HumanCheckActivity activity;

	CaptchaImageCallback(AutoRegister_HumanCheckActivity activity) {
		this.activity = activity;
	}

	/** 请求失败 */
	@Override
	public void a(Object failureInfo) {
	}

	/** 请求成功 */
	@Override
	public void b(Object successInfo) {
		// successInfo must be a Bitmap. A failed request leaves the previous image in place.
		activity.captchaImage.setBackgroundDrawable(BitmapCodec
				.getInstance().toDrawable((Bitmap) successInfo));
	}
}
