/*
 * Dialog callback for the notice after fingerprint login fails. Confirming sets
 * MainActivity.loginPending, broadcasts tab_main_action with tag 1, and finishes
 * FingerPrintLoginActivity.
 */
package cn.com.lordavio.ui.logintype;

import android.content.Intent;

import cn.com.braretro.util.DialogActionCallback;
import cn.com.lordavio.ui.MainActivity;

class FingerPrintFailCallback
	implements DialogActionCallback
{

	final FingerPrintLoginVerifyListener owner;

	FingerPrintFailCallback(FingerPrintLoginVerifyListener fingerPrintLoginVerifyListener)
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
		// Set before the broadcast is sent, so any receiver that reads it sees it.
		MainActivity.loginPending = true;
		Intent intent = new Intent("tab_main_action");
		intent.putExtra("tag", 1);
		owner.activity.context.sendBroadcast(intent);
		owner.activity.finish();
	}
}
