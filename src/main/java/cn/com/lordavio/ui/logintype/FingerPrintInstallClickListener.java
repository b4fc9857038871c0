/*
 * Click handler for the fingerprint switch on FingerPrintInstallActivity; the action it takes
 * depends on Constant.fingerPwdFlag.
 */
package cn.com.lordavio.ui.logintype;

import android.os.Bundle;
import android.view.View;

import cn.com.braretro.util.Constant;
import cn.com.braretro.util.DialogUtils;
import cn.com.lordavio.R;

class FingerPrintInstallClickListener
	implements android.view.View.OnClickListener
{

	final FingerPrintInstallActivity activity;

	FingerPrintInstallClickListener(FingerPrintInstallActivity fingerPrintInstallActivity)
	{
		activity = fingerPrintInstallActivity;
	}

	@Override
	public void onClick(View view)
	{
		// A flag of "P" or empty means off. If fingerprint is then available, LoginCheckActivity
		// opens with tag "2" to confirm the password first; otherwise a notice is shown whose
		// confirm closes this screen. A flag of "F" turns fingerprint off. Any other value, null
		// included, does nothing.
		if (!"P".equals(Constant.fingerPwdFlag) && !"".equals(Constant.fingerPwdFlag))
		{
			if ("F".equals(Constant.fingerPwdFlag))
				activity.closeFingerPrint();
		} else
		if (FingerPrintHelper.getInstance(activity.activity).isAvailable())
		{
			Bundle bundle = new Bundle();
			bundle.putString("title", "\u5F00\u542F\u6307\u7EB9\u5BC6\u7801");
			bundle.putString("tag", "2");
			activity.activity.startForwardIntent(LoginCheckActivity.class, bundle);
		} else
		{
			DialogUtils.showNoticeDialog(activity.activity, activity.getResources().getString(R.string.fingerprint_not_available), new FingerPrintInstallDialogCallback(this));
		}
	}
}
