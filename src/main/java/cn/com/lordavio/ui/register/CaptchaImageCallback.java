/*
 * Shows a newly fetched captcha on the human-check screen by converting the returned Bitmap to a
 * drawable and setting it as the image's background. A failure does nothing, so the previous image
 * stays.
 */
package cn.com.lordavio.ui.register;

import android.graphics.Bitmap;

import cn.com.braretro.util.BitmapCodec;

/**
 * 刷新验证码
 * 
 * 
 */
class CaptchaImageCallback implements com.melvitix.http.client.ResultCallback {

	final AutoRegister_HumanCheckActivity activity;

	CaptchaImageCallback(AutoRegister_HumanCheckActivity activity) {
		this.activity = activity;
	}

	/** 请求失败 */
	@Override
	public void onFailure(Object failureInfo) {
	}

	/** 请求成功 */
	@Override
	public void onSuccess(Object successInfo) {
		activity.captchaImage.setBackgroundDrawable(BitmapCodec
				.getInstance().toDrawable((Bitmap) successInfo));
	}
}
