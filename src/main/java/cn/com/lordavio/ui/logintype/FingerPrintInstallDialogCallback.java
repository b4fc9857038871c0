/*
 * Dialog callback for the fingerprint_not_available notice from the install switch; confirming
 * finishes FingerPrintInstallActivity, and cancelling does nothing.
 */
package cn.com.lordavio.ui.logintype;

import cn.com.braretro.util.DialogActionCallback;

class FingerPrintInstallDialogCallback
	implements DialogActionCallback
{

	final FingerPrintInstallClickListener owner;

	FingerPrintInstallDialogCallback(FingerPrintInstallClickListener fingerPrintInstallClickListener)
	{
		owner = fingerPrintInstallClickListener;
	}

	@Override
	public void onCancel()
	{
	}

	@Override
	public void onConfirm()
	{
		owner.activity.finish();
	}
}
