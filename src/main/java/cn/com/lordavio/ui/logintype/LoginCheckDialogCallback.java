/*
 * Dialog callback for the fingerprint_not_available notice shown after the password check; both
 * buttons do nothing.
 */
package cn.com.lordavio.ui.logintype;

import cn.com.braretro.util.DialogActionCallback;

class LoginCheckDialogCallback
	implements DialogActionCallback
{

	final LoginCheckCallback owner;

	LoginCheckDialogCallback(LoginCheckCallback loginCheckCallback)
	{
		owner = loginCheckCallback;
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
