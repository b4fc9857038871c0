/*
 * Click handler that calls verifyPassword only when validatePassword accepts the input; otherwise
 * nothing more happens here.
 */
package cn.com.lordavio.ui.logintype;

import android.view.View;

class LoginCheckClickListener
	implements android.view.View.OnClickListener
{

	final LoginCheckActivity activity;

	LoginCheckClickListener(LoginCheckActivity loginCheckActivity)
	{
		activity = loginCheckActivity;
	}

	@Override
	public void onClick(View view)
	{
		if (activity.validatePassword())
		{
			activity.verifyPassword();
		}
	}
}
