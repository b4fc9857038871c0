/*
 * Handles the reply to a captcha image request for LoginFragment. On failure it shows the response
 * text as a long toast, sets the error image and stops the loading animation. On success it hands
 * the bitmap to CaptchaImageTask through the fragment's static handler.
 */
package cn.com.lordavio.ui;

import android.graphics.Bitmap;
import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;

import com.melvitix.http.client.ResultCallback;

class CaptchaCallback implements ResultCallback {

	final LoginFragment fragment;

	CaptchaCallback(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(Object response) {
		// The failure argument is cast to String, so callers must pass the error message as text.
		ToastUtils.showToast(this.fragment.getActivity(), (String) response,
				Toast.LENGTH_LONG);
		this.fragment.captchaImage
				.setImageResource(R.drawable.captcha_error);
		this.fragment.captchaAnimation.stop();
	}

	@Override
	public void onSuccess(Object response) {
		Bitmap bitmap = (Bitmap) response;
		// Posting defers the image update to whatever thread LoginFragment.handler runs on,
		// instead of touching the views inside this callback.
		LoginFragment.handler.post(new CaptchaImageTask(this, bitmap));
	}
}
