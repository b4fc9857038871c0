/*
 * Dialog callback for the notice shown when enabling runs out of fingerprint attempts; confirming
 * finishes the LoginCheckActivity, and cancelling does nothing.
 */
package cn.com.lordavio.ui.logintype;

import cn.com.braretro.util.DialogActionCallback;

class FingerMaxErrorCallback
	implements DialogActionCallback
{

	final FingerPrintVerifyListener owner;

	FingerMaxErrorCallback(FingerPrintVerifyListener fingerPrintVerifyListener)
	{
		owner = fingerPrintVerifyListener;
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
