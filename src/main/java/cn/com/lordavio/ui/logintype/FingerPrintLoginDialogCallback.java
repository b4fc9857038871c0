/*
 * Dialog callback whose confirm and cancel both do nothing, so dismissing the notice leaves
 * FingerPrintLoginActivity as it was.
 */
package cn.com.lordavio.ui.logintype;

import cn.com.braretro.util.DialogActionCallback;

class FingerPrintLoginDialogCallback
	implements DialogActionCallback
{

	final FingerPrintLoginActivity activity;

	FingerPrintLoginDialogCallback(FingerPrintLoginActivity fingerPrintLoginActivity)
	{
		activity = fingerPrintLoginActivity;
	}

	@Override
	public void onCancel()
	{
	}

	@Override
	public void onConfirm()
	{
	}
}
