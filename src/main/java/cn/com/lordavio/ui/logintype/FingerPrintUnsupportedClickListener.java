/*
 * Click handler on FingerPrintLoginActivity that starts fingerprint authentication only when
 * FingerPrintHelper reports fingerprint as available.
 */
package cn.com.lordavio.ui.logintype;

import android.view.View;

import cn.com.braretro.util.DialogUtils;

class FingerPrintUnsupportedClickListener
	implements android.view.View.OnClickListener
{
	final FingerPrintLoginActivity activity;

	FingerPrintUnsupportedClickListener(FingerPrintLoginActivity fingerPrintLoginActivity)
	{
		activity = fingerPrintLoginActivity;
	}

	@Override
	public void onClick(View view)
	{
		// Otherwise it shows a notice whose buttons do nothing, so the user stays on this screen.
		if (FingerPrintHelper.getInstance(activity).isAvailable())
			activity.startFingerprintAuth();
		else
		DialogUtils.showNoticeDialog(activity.activity, "\u60A8\u5F53\u524D\u7684\u8BBE\u5907\u4E0D\u652F\u6301\u6307\u7EB9\u6216\u5C1A\u672A\u5F00\u542F\u6307\u7EB9\u8BC6\u522B\u529F\u80FD\uFF01\u8BF7\u5207\u6362\u5176\u5B83\u767B\u5F55\u65B9\u5F0F\u767B\u5F55\u3002", new FingerPrintUnsupportedDialogCallback(this));
	}
}
