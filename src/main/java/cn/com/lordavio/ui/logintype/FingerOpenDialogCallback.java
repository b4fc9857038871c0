/*
 * Dialog callback for the fingerprint-enabled notice; confirming finishes the LoginCheckActivity
 * held by the owning FingerOpenCallback.
 */
package cn.com.lordavio.ui.logintype;

import cn.com.braretro.util.DialogActionCallback;

class FingerOpenDialogCallback
	implements DialogActionCallback
{

	final FingerOpenCallback owner;

	FingerOpenDialogCallback(FingerOpenCallback fingerOpenCallback)
	{
		owner = fingerOpenCallback;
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
