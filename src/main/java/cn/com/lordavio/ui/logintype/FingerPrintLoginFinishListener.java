/*
 * Click handler that finishes the FingerPrintLoginActivity it was built with, whichever view was
 * clicked.
 */
package cn.com.lordavio.ui.logintype;

import android.view.View;

class FingerPrintLoginFinishListener
	implements android.view.View.OnClickListener
{

	final FingerPrintLoginActivity activity;

	FingerPrintLoginFinishListener(FingerPrintLoginActivity fingerPrintLoginActivity)
	{
		activity = fingerPrintLoginActivity;
	}

	@Override
	public void onClick(View view)
	{
		activity.finish();
	}
}
