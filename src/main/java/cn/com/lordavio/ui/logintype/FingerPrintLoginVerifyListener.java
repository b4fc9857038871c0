/*
 * Receives FingerAuth identify results during fingerprint login. On success it cancels the prompt
 * dialog and calls loginWithFingerprint. An error, or running out of attempts, cancels the dialog
 * and shows a notice whose confirm sends the user to password login. Each remaining failed attempt
 * shows a toast.
 */
package cn.com.lordavio.ui.logintype;

import android.app.AlertDialog;
import android.widget.Toast;

import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.fingerprint.listener.FingerIdentifyListener;

class FingerPrintLoginVerifyListener
	implements FingerIdentifyListener
{
	final FingerPrintLoginActivity activity;
	private final AlertDialog dialog;

	FingerPrintLoginVerifyListener(FingerPrintLoginActivity fingerPrintLoginActivity, AlertDialog alertDialog)
	{
		activity = fingerPrintLoginActivity;
		dialog = alertDialog;
	}

	@Override
	public void onError(boolean flag)
	{
		dialog.cancel();
		DialogUtils.showNoticeDialog(activity.activity, "\u6307\u7EB9\u9A8C\u8BC1\u5931\u8D25,\u8BF7\u4F7F\u7528\u5BC6\u7801\u767B\u5F55!", new FingerPrintFailCallback(this));
	}

	@Override
	public void onFailCount(int i)
	{
		// i is the number of attempts left. At 0, verification ends; at 2, the toast text includes
		// 2 and the dialog stays open.
		if (i == 0)
		{
			dialog.cancel();
			DialogUtils.showNoticeDialog(activity.activity, "\u6307\u7EB9\u9A8C\u8BC1\u5DF2\u8FBE\u5230\u6700\u5927\u9519\u8BEF\u6B21\u6570,\u8BF7\u4F7F\u7528\u5BC6\u7801\u767B\u5F55!", new FingerPrintMaxErrorCallback(this));
		} else
		{
			ToastUtils.showToast(activity.activity, (new StringBuilder("\u6307\u7EB9\u4E0D\u5339\u914D\uFF0C\u5269\u4F59 ")).append(i).append(" \u6B21\u673A\u4F1A!").toString(), Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onSuccess()
	{
		dialog.cancel();
		activity.loginWithFingerprint();
	}
}
