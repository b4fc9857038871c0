/*
 * Click handler on GestureInstallActivity that opens GestureSetActivity with no extras, whichever
 * view was clicked.
 */
package cn.com.lordavio.ui.logintype;

import android.view.View;

class GestureSetClickListener implements android.view.View.OnClickListener
{

	final GestureInstallActivity activity;

	GestureSetClickListener(GestureInstallActivity gestureInstallActivity)
	{
		activity = gestureInstallActivity;
	}

	@Override
	public void onClick(View view)
	{
		activity.activity.startForwardIntent(GestureSetActivity.class);
	}
}
