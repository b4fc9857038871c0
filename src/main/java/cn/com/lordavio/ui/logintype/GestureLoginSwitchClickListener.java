/*
 * Click handler that switches from fingerprint login to gesture login. It starts
 * GestureLoginActivity, cancels the fingerprint dialog, and then finishes
 * FingerPrintLoginActivity.
 */
package cn.com.lordavio.ui.logintype;

import android.app.AlertDialog;
import android.view.View;

class GestureLoginSwitchClickListener
	implements android.view.View.OnClickListener
{
	final FingerPrintLoginActivity activity;
	private final AlertDialog dialog;

	GestureLoginSwitchClickListener(FingerPrintLoginActivity fingerPrintLoginActivity, AlertDialog alertDialog)
	{
		activity = fingerPrintLoginActivity;
		dialog = alertDialog;
	}

	@Override
	public void onClick(View view)
	{
		activity.activity.startForwardIntent(GestureLoginActivity.class);
		dialog.cancel();
		activity.finish();
	}
}
