/*
 * Dialog callback for the notice shown when fingerprint login runs out of attempts. Confirming
 * sets loginPending, broadcasts tab_main_action with tag 1, and finishes FingerPrintLoginActivity,
 * just as FingerPrintFailCallback does.
 */
package cn.com.lordavio.ui.logintype;

import android.content.Intent;

import cn.com.braretro.util.DialogActionCallback;
import cn.com.lordavio.ui.MainActivity;

class FingerPrintMaxErrorCallback
	implements DialogActionCallback
{

	final FingerPrintLoginVerifyListener owner;

	FingerPrintMaxErrorCallback(FingerPrintLoginVerifyListener fingerPrintLoginVerifyListener)
	{
		owner = fingerPrintLoginVerifyListener;
	}

	@Override
	public void onCancel()
	{
	}

	@Override
	public void onConfirm()
	{
		MainActivity.loginPending = true;
		Intent intent = new Intent("tab_main_action");
		intent.putExtra("tag", 1);
		owner.activity.context.sendBroadcast(intent);
		owner.activity.finish();
	}
}
