package cn.com.lordavio.ui.base;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.melvitix.http.client.ResultCallback;

/**
 * Wraps a stream callback: the failure message, or the offline text when empty, is shown before
 * the caller gets it.
 */
class ErrorMessageCallback implements ResultCallback {
	final BaseActivity activity;
	final ResultCallback callback;

	ErrorMessageCallback(BaseActivity activity, ResultCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onSuccess(Object result) {
		callback.onSuccess(result);
	}

	@Override
	public void onFailure(Object error) {
		String message = (error == null || "".equals(error.toString())) ? "网络异常" : error.toString();
		ToastUtils.showToast(activity, message, Toast.LENGTH_SHORT);
		callback.onFailure(error);
	}
}
