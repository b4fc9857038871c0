/*
 * The tap hands over to the password login. It marks a login pending and broadcasts
 * "tab_main_action" with tag 1, so the main tab opens its side menu. Then it closes this screen.
 */
package cn.com.lordavio.ui.logintype;

import android.content.Intent;
import android.view.View;

import cn.com.lordavio.ui.MainActivity;

class MainTabClickListener2
	implements android.view.View.OnClickListener
{

	final FingerPrintLoginActivity activity;

	MainTabClickListener2(FingerPrintLoginActivity fingerPrintLoginActivity)
	{
		activity = fingerPrintLoginActivity;
	}

	@Override
	public void onClick(View view)
	{
		MainActivity.loginPending = true;
		Intent intent = new Intent("tab_main_action");
		intent.putExtra("tag", 1);
		activity.context.sendBroadcast(intent);
		activity.finish();
	}
}
