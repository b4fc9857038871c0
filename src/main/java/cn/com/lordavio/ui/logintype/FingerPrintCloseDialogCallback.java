/*
 * Dialog callback for the fingerprint-closed notice; both buttons do nothing, so
 * FingerPrintInstallActivity stays open after the notice.
 */
package cn.com.lordavio.ui.logintype;

import cn.com.braretro.util.DialogActionCallback;

class FingerPrintCloseDialogCallback
	implements DialogActionCallback
{
	final FingerPrintCloseCallback owner;

	FingerPrintCloseDialogCallback(FingerPrintCloseCallback fingerPrintCloseCallback)
	{
		owner = fingerPrintCloseCallback;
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
