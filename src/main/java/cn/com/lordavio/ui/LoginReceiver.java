/*
 * Broadcast receiver that only asks LoginFragment to refresh its captcha whenever a registered
 * broadcast arrives; it ignores the intent's contents.
 */
package cn.com.lordavio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginReceiver extends BroadcastReceiver {

	final LoginFragment fragment;

	LoginReceiver(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.fragment.refreshCaptcha();
	}
}
