/*
 * Click handler that cancels the AlertDialog passed to its constructor and leaves
 * FingerPrintLoginActivity open underneath.
 */
package cn.com.lordavio.ui.logintype;

import android.app.AlertDialog;
import android.view.View;

class FingerPrintLoginCancelListener
	implements android.view.View.OnClickListener
{

	final FingerPrintLoginActivity activity;
	private final AlertDialog dialog;

	FingerPrintLoginCancelListener(FingerPrintLoginActivity fingerPrintLoginActivity, AlertDialog alertDialog)
	{
		activity = fingerPrintLoginActivity;
		dialog = alertDialog;
	}

	@Override
	public void onClick(View view)
	{
		dialog.cancel();
	}
}
