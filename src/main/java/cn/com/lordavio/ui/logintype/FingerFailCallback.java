/*
 * Dialog callback for the notice after fingerprint verification fails while enabling; confirming
 * finishes the LoginCheckActivity, and cancelling does nothing.
 */
package cn.com.lordavio.ui.logintype;

import cn.com.braretro.util.DialogActionCallback;

class FingerFailCallback
	implements DialogActionCallback
{

	final FingerPrintVerifyListener owner;

	FingerFailCallback(FingerPrintVerifyListener fingerPrintVerifyListener)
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
