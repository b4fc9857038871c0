package cn.com.lordavio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * "tab_main_action": tag 1 comes from a quick-login screen that hands over to the password form,
 * so the side menu opens (MainActivity then shows the login form); tag 2 comes after a quick
 * login succeeded, so the tabs and the left menu are rebuilt.
 */
class TabMainActionReceiver extends BroadcastReceiver {
	final TabMainFragment fragment;

	TabMainActionReceiver(TabMainFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		int tag = intent.getIntExtra("tag", 0);
		if (tag == 1) {
			this.fragment.openMenu();
		} else if (tag == 2) {
			this.fragment.refreshTabs();
			MainActivity.refrushLeftMenu();
		}
	}
}
