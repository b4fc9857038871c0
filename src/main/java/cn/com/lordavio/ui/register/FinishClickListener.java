/*
 * Ends the registration flow by returning result code 100 and finishing; AutoRegister_MainActivity
 * reacts to 100 by finishing as well.
 */
package cn.com.lordavio.ui.register;

import android.view.View;

/**
 * 完成注册
 *
 */
class FinishClickListener implements View.OnClickListener {

	final AutoRegister_FinishActivity activity;

	FinishClickListener(AutoRegister_FinishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(100);
		activity.finish();
	}

}
