/*
 * Click handler on FingerPrintLoginActivity that either sends the user to the main tab or shows
 * the fingerprint dialog.
 */
package cn.com.lordavio.ui.logintype;

import android.content.Intent;
import android.view.View;

import cn.com.lordavio.ui.MainActivity;

class FingerPrintLoginClickListener
	implements android.view.View.OnClickListener
{
	final FingerPrintLoginActivity activity;

	FingerPrintLoginClickListener(FingerPrintLoginActivity fingerPrintLoginActivity)
	{
		activity = fingerPrintLoginActivity;
	}

	@Override
	public void onClick(View view)
	{
		// A stored gestureFlag of "P" sets loginPending, broadcasts tab_main_action with tag 1,
		// and closes this screen. Any other value shows the fingerprint dialog.
		if ("P".equals(activity.activity.preferences.getString("gestureFlag")))
		{
			MainActivity.loginPending = true;
			Intent intent = new Intent("tab_main_action");
			intent.putExtra("tag", 1);
			activity.context.sendBroadcast(intent);
			activity.finish();
		} else
		{
			activity.showFingerprintDialog();
		}
	}
}
