/*
 * Dialog callback for the not-supported notice on FingerPrintLoginActivity; confirm and cancel
 * both do nothing, so the screen stays open.
 */
package cn.com.lordavio.ui.logintype;

import cn.com.braretro.util.DialogActionCallback;

class FingerPrintUnsupportedDialogCallback
	implements DialogActionCallback
{

	final FingerPrintUnsupportedClickListener owner;

	FingerPrintUnsupportedDialogCallback(FingerPrintUnsupportedClickListener fingerPrintUnsupportedClickListener)
	{
		owner = fingerPrintUnsupportedClickListener;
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
