/*
 * Closes the deposit result screen with result code 100.
 * SaveTransIn_EnterActivity.onActivityResult also treats that code as a signal to close.
 */
package cn.com.lordavio.ui.saveing;

import android.view.View;

/**
 * 返回母页面
 */
class FinishBackClickListener implements View.OnClickListener {
	
	final SaveTransIn_FinishActivity activity;

	FinishBackClickListener(final SaveTransIn_FinishActivity transInFinishActivity) {
		
		activity = transInFinishActivity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(100);
		activity.finish();
	}
}
