package cn.com.lordavio.ui.base;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.melvitix.http.client.ResultCallback;

/**
 * Wraps a POST callback: a failed request shows the same toast as the offline check, then reaches
 * the caller.
 */
class ConnectionErrorCallback implements ResultCallback {
	final BaseActivity activity;
	final ResultCallback callback;

	ConnectionErrorCallback(BaseActivity activity, ResultCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onSuccess(Object result) {
		callback.onSuccess(result);
	}

	@Override
	public void onFailure(Object error) {
		ToastUtils.showToast(activity, "网络异常", Toast.LENGTH_SHORT);
		callback.onFailure(error);
	}
}
