/*
 * Click handler for the gesture switch on GestureInstallActivity; the action it takes depends on
 * Constant.gesturePwdFlag.
 */
package cn.com.lordavio.ui.logintype;

import android.os.Bundle;
import android.view.View;

import cn.com.braretro.util.Constant;

class GestureInstallClickListener implements android.view.View.OnClickListener
{

	final GestureInstallActivity activity;

	GestureInstallClickListener(GestureInstallActivity gestureInstallActivity)
	{
		activity = gestureInstallActivity;
	}

	@Override
	public void onClick(View view)
	{
		// A flag of "T" turns gesture off. A flag of "P" opens LoginCheckActivity with tag "1" and
		// setType "1", so the password is checked before setup. Any other value, null included,
		// does nothing.
		if ("T".equals(Constant.gesturePwdFlag))
		{
			activity.closeGesture();
		} else
		if ("P".equals(Constant.gesturePwdFlag))
		{
			Bundle bundle = new Bundle();
			bundle.putString("title", "\u5F00\u542F\u624B\u52BF\u5BC6\u7801");
			bundle.putString("tag", "1");
			bundle.putString("setType", "1");
			activity.activity.startForwardIntent(LoginCheckActivity.class, bundle);
		}
	}
}
