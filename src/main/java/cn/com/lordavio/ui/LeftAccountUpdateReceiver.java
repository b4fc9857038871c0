/*
 * Broadcast receiver that makes LeftAccountFragment request its account information again whenever
 * an intent it is registered for arrives; unlike the refresh receiver it does not check viewReady.
 */
package cn.com.lordavio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LeftAccountUpdateReceiver extends BroadcastReceiver {
	final LeftAccountFragment fragment; 
	LeftAccountUpdateReceiver(LeftAccountFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		this.fragment.requestAccountInfo();
	}
	
}
