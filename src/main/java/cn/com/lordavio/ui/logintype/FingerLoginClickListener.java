/*
 * Reads the stored fingerFlag preference when clicked. "P" sets MainActivity.loginPending,
 * broadcasts tab_main_action with tag 1 and finishes; "F" calls showLoginDialog only if
 * FingerPrintHelper.isAvailable() is true; any other value, or none, does nothing.
 */
package cn.com.lordavio.ui.logintype;

import android.content.Intent;
import android.view.View;

import cn.com.lordavio.ui.MainActivity;

class FingerLoginClickListener implements View.OnClickListener {
	final GestureLoginActivity activity;

	FingerLoginClickListener(GestureLoginActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View view) {
		if ("P".equals(this.activity.activity.preferences.getString("fingerFlag"))) {
			MainActivity.loginPending = true;
			Intent intent = new Intent("tab_main_action");
			intent.putExtra("tag", 1);
			this.activity.context.sendBroadcast(intent);
			this.activity.finish();
			return;
		}
		if (("F".equals(this.activity.activity.preferences.getString("fingerFlag")))
				&& (FingerPrintHelper.getInstance(this.activity).isAvailable()))
			this.activity.showLoginDialog();
	}
}
