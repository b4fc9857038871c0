package cn.com.lordavio.ui.base;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;
import cn.com.braretro.view.ViewCallback;

/**
 * The loading dialog has stayed up for its whole timeout: it is closed and the user told.
 */
class DataLoadErrorCallback implements ViewCallback {
	final BaseActivity activity;

	DataLoadErrorCallback(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallback() {
		activity.dismissDialog();
		ToastUtils.showToast(activity, "网络超时，请稍后重试", Toast.LENGTH_SHORT);
	}
}
