/*
 * Request callback that dismisses the progress dialog on both outcomes; only success broadcasts
 * tab_main_action with tag 2 and finishes the gesture login screen, while failure leaves it open.
 */
package cn.com.lordavio.ui.logintype;

import android.content.Intent;

import com.melvitix.http.client.ResultCallback;

class MainTabResponseListener implements ResultCallback {

	final GestureLoginActivity activity;

	MainTabResponseListener(GestureLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object response) {
		this.activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object response) {
		this.activity.activity.dismissDialog();
		Intent intent = new Intent("tab_main_action");
		intent.putExtra("tag", 2);
		this.activity.context.sendBroadcast(intent);
		this.activity.finish();
	}
}
