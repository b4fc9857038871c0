/*
 * Handles a server reply for FingerPrintLoginActivity. Success and failure both dismiss the
 * progress dialog. On success, whatever the reply contains, it broadcasts tab_main_action with tag
 * 2 and finishes the activity.
 */
package cn.com.lordavio.ui.logintype;

import android.content.Intent;

import com.melvitix.http.client.ResultCallback;

class FingerPrintSwitchCallback
	implements ResultCallback
{

	final FingerPrintLoginActivity activity;

	FingerPrintSwitchCallback(FingerPrintLoginActivity fingerPrintLoginActivity)
	{
		activity = fingerPrintLoginActivity;
	}

	@Override
	public void onFailure(Object obj)
	{
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object obj)
	{
		activity.activity.dismissDialog();
		Intent intent = new Intent("tab_main_action");
		intent.putExtra("tag", 2);
		activity.context.sendBroadcast(intent);
		activity.finish();
	}
}
