package cn.com.lordavio.ui.base;

import com.melvitix.http.client.ResultCallback;

/**
 * Wraps an image callback: any failure reaches the caller as the message string the offline check
 * passes.
 */
class ErrorFilterCallback implements ResultCallback {
	final BaseActivity activity;
	final ResultCallback callback;

	ErrorFilterCallback(BaseActivity activity, ResultCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onSuccess(Object result) {
		callback.onSuccess(result);
	}

	@Override
	public void onFailure(Object error) {
		callback.onFailure("网络异常");
	}
}
