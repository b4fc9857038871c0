/*
 * Click handler that marks login pending in MainActivity, broadcasts tab_main_action with tag 1
 * and finishes the gesture login screen, the same steps as FingerPrintLoginCallback.onConfirm.
 */
package cn.com.lordavio.ui.logintype;

import android.content.Intent;
import android.view.View;

import cn.com.lordavio.ui.MainActivity;

class MainTabClickListener implements View.OnClickListener {
	final GestureLoginActivity activity;

	MainTabClickListener(GestureLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		MainActivity.loginPending = true;
		Intent intent = new Intent("tab_main_action");
		intent.putExtra("tag", 1);
		activity.context.sendBroadcast(intent);
		activity.finish();
	}
}
