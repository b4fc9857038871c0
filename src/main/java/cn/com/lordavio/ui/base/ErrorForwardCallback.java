package cn.com.lordavio.ui.base;

import com.melvitix.http.client.ResultCallback;

/**
 * Wraps an upload callback: success and failure reach the caller unchanged.
 */
class ErrorForwardCallback implements ResultCallback {
	final BaseActivity activity;
	final ResultCallback callback;

	ErrorForwardCallback(BaseActivity activity, ResultCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onSuccess(Object result) {
		callback.onSuccess(result);
	}

	@Override
	public void onFailure(Object error) {
		callback.onFailure(error);
	}
}
