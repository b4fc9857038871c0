/*
 * Result listener for the GestureSetActivity that LoginCheckCallback starts. If the result carries
 * close tag 3, which GestureSetCallback passes to finishWithCloseTag, it also finishes
 * LoginCheckActivity.
 */
package cn.com.lordavio.ui.logintype;

import android.content.Intent;

import cn.com.lordavio.ui.base.IntentResultListener;

class GestureSetResultListener
	implements IntentResultListener
{

	final LoginCheckCallback owner;

	GestureSetResultListener(LoginCheckCallback loginCheckCallback)
	{
		owner = loginCheckCallback;
	}

	@Override
	public void onResult(Intent intent)
	{
		if (intent != null && intent.getExtras().getInt("closeTag") == 3)
		{
			owner.activity.finish();
		}
	}
}
