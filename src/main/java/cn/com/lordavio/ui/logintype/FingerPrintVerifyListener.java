/*
 * Receives FingerAuth identify results while the fingerprint password is being turned on in
 * LoginCheckActivity. On success it cancels the prompt dialog and passes that dialog to
 * enableFingerprintLogin. An error, or zero attempts left, cancels the dialog and shows a notice
 * whose confirm finishes the activity. Any other count shows a toast.
 */
package cn.com.lordavio.ui.logintype;

import android.app.AlertDialog;
import android.widget.Toast;

import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.fingerprint.listener.FingerIdentifyListener;

class FingerPrintVerifyListener
	implements FingerIdentifyListener
{
	final LoginCheckActivity activity;
	private final AlertDialog dialog;

	FingerPrintVerifyListener(LoginCheckActivity loginCheckActivity, AlertDialog alertDialog)
	{
		activity = loginCheckActivity;
		dialog = alertDialog;
	}

	@Override
	public void onError(boolean flag)
	{
		dialog.cancel();
		DialogUtils.showNoticeDialog(activity.activity, "\u6307\u7EB9\u9A8C\u8BC1\u5931\u8D25\uFF0C\u8BF7\u9000\u51FA\u91CD\u65B0\u5F00\u542F!", new FingerFailCallback(this));
	}

	@Override
	public void onFailCount(int i)
	{
		// i is the number of attempts left. At 0, verification ends; at 3, the toast text includes
		// 3 and the dialog stays open.
		if (i == 0)
		{
			dialog.cancel();
			DialogUtils.showNoticeDialog(activity.activity, "\u6307\u7EB9\u9A8C\u8BC1\u5DF2\u8FBE\u5230\u6700\u5927\u9519\u8BEF\u6B21\u6570,\u8BF7\u9000\u51FA\u91CD\u65B0\u5F00\u542F!", new FingerMaxErrorCallback(this));
		} else
		{
			ToastUtils.showToast(activity.activity, (new StringBuilder("\u6307\u7EB9\u4E0D\u5339\u914D\uFF0C\u5269\u4F59 ")).append(i).append(" \u6B21\u673A\u4F1A!").toString(), Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onSuccess()
	{
		dialog.cancel();
		activity.enableFingerprintLogin(dialog);
	}
}
