/*
 * Reloads MyBonusFragment's reward list on every broadcast delivered to it, whatever the intent's
 * action or extras.
 */
package cn.com.lordavio.ui.bonus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {
	final MyBonusFragment fragment;

	RefreshReceiver(MyBonusFragment myBonusFragment) {
		this.fragment = myBonusFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.fragment.loadRewardList();
	}
}
