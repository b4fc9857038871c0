/*
 * Broadcast receiver that reloads all data of LeftAccountFragment when an intent it is registered
 * for arrives, but only after the fragment's view is ready.
 */
package cn.com.lordavio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LeftAccountRefreshReceiver extends BroadcastReceiver {
	final LeftAccountFragment fragment; 

	LeftAccountRefreshReceiver(LeftAccountFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		// Broadcasts arriving before viewReady is set are dropped, not queued.
		if (this.fragment.viewReady) {
			this.fragment.reloadAll();
		}
	}

}
